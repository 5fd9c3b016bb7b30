/*
 * Reads the daily quote widget JSON at filesDir/folder/widgets, taking both names from the
 * collection. It parses the JSON into a list and stores each item's toWidgetsDb result in the
 * collection's listWidgetDb.
 */
package app.ralvetra.main

import android.content.Context
import com.lanbenix.ralvetra.model.WidgetCollection
import com.lanbenix.ralvetra.model.widget.WidgetType
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class DailyQuoteWidgetDbLoader(
    private val context: Context,
    private val collection: WidgetCollection
) {
    fun load() {
        val fileName = "${collection.folder}/${collection.widgets}"
        val file = File(context.filesDir, fileName)
        // Opening happens outside the try, so a missing file reaches the caller as an exception.
        val inString = file.inputStream()
        val reader = BufferedReader(InputStreamReader(inString))
        try {
            val stringBuilder = StringBuilder()
            var line: String? = ""
            // Each line is appended without its line break. JSON treats those breaks as
            // whitespace, so the joined text parses the same way.
            while (line != null) {
                stringBuilder.append(line)
                line = reader.readLine()
            }

            val jsonObj = stringBuilder.toString()
            // Use Gson to parse JSON
            val bankType = DailyQuoteWidgetsListToken().type
            val bankList: List<WidgetType>? = try {
                // Malformed JSON is caught here and becomes null. An empty file also gives null,
                // because Gson returns null for empty input.
                Gson().fromJson(jsonObj, bankType)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }

            if (bankList != null) {
                // In both null cases no assignment happens, so the collection keeps its earlier
                // list.
                collection.listWidgetDb = bankList.map {
                    it.toWidgetsDb()
                }
            } else {
                Exception()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The reader is closed whether parsing succeeded or failed.
            reader.close()
        }
    }
}
