/*
 * Loads the JSON widget list at filesDir/folder/widgets, using the Type from
 * AnaClockWidgetListType. It stores each item's toWidgetsDb result in the collection's
 * listWidgetDb. The collection supplies both the file path and the destination, so its folder and
 * widgets fields must be set before load runs.
 */
package app.ralvetra.main

import android.content.Context
import com.lanbenix.ralvetra.model.WidgetCollection
import com.lanbenix.ralvetra.model.widget.WidgetType
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class WidgetDbFileLoader(
    private val context: Context,
    private val collection: WidgetCollection
) {
    fun load() {
        val fileName = "${collection.folder}/${collection.widgets}"
        val file = File(context.filesDir, fileName)
        // A missing file throws from this line, before the try is entered.
        val inString = file.inputStream()
        val reader = BufferedReader(InputStreamReader(inString))
        try {
            val stringBuilder = StringBuilder()
            var line: String? = ""
            // The loop joins every line without its line break until readLine returns null.
            while (line != null) {
                stringBuilder.append(line)
                line = reader.readLine()
            }

            val jsonObj = stringBuilder.toString()
            // Use Gson to parse JSON
            val bankType = AnaClockWidgetListType().type
            val bankList: List<WidgetType>? = try {
                // JsonSyntaxException becomes null here, and so does empty input. Either way the
                // assignment below is skipped.
                Gson().fromJson(jsonObj, bankType)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }

            if (bankList != null) {
                // This replaces the previous listWidgetDb with a new mapped list, one entry per
                // parsed item.
                collection.listWidgetDb = bankList.map {
                    it.toWidgetsDb()
                }
            } else {
                Exception()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            reader.close()
        }
    }
}
