/*
 * Reads the photo widget list from the JSON file named by the collection's folder and widgets
 * under filesDir. It converts each parsed item with toWidgetsDb and assigns the result to the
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

class PhotoWidgetDbLoader(
    private val context: Context,
    private val collection: WidgetCollection
) {
    fun load() {
        val fileName = "${collection.folder}/${collection.widgets}"
        val file = File(context.filesDir, fileName)
        // The stream opens before the try, so a missing file throws to the caller.
        val inString = file.inputStream()
        val reader = BufferedReader(InputStreamReader(inString))
        try {
            val stringBuilder = StringBuilder()
            var line: String? = ""
            // The seed "" lets the loop append and then read. Line breaks are dropped, so the text
            // arrives as one string.
            while (line != null) {
                stringBuilder.append(line)
                line = reader.readLine()
            }

            val jsonObj = stringBuilder.toString()
            // Use Gson to parse JSON
            val bankType = PhotoWidgetsListToken().type
            val bankList: List<WidgetType>? = try {
                // An empty or malformed file yields null, and then listWidgetDb is left untouched.
                Gson().fromJson(jsonObj, bankType)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }

            if (bankList != null) {
                collection.listWidgetDb = bankList.map {
                    it.toWidgetsDb()
                }
            } else {
                Exception()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing in finally also closes the wrapped file stream, whatever the outcome.
            reader.close()
        }
    }
}
