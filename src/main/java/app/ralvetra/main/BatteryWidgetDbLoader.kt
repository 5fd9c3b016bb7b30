/*
 * Loads a JSON list of battery widgets from the app's private files directory and replaces the
 * WidgetCollection's listWidgetDb with it, with each item converted by toWidgetsDb. The path comes
 * from the collection's folder and widgets fields, so both must be set before load is called.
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

class BatteryWidgetDbLoader(
    private val context: Context,
    private val collection: WidgetCollection
) {
    fun load() {
        val fileName = "${collection.folder}/${collection.widgets}"
        // For example, folder "a" and widgets "b.json" resolve to filesDir/a/b.json.
        val file = File(context.filesDir, fileName)
        // The file is opened before the try, so a missing file throws out of load instead of being
        // printed.
        val inString = file.inputStream()
        val reader = BufferedReader(InputStreamReader(inString))
        try {
            val stringBuilder = StringBuilder()
            var line: String? = ""
            // Starting at "" makes the first pass append nothing. Because readLine drops line
            // breaks, the lines are joined with no separator.
            while (line != null) {
                stringBuilder.append(line)
                line = reader.readLine()
            }

            val jsonObj = stringBuilder.toString()
            // Use Gson to parse JSON
            val bankType = BatteryWidgetsListToken().type
            val bankList: List<WidgetType>? = try {
                Gson().fromJson(jsonObj, bankType)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }

            if (bankList != null) {
                // Only a parsed list replaces the old value. Otherwise listWidgetDb keeps its
                // previous value.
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
