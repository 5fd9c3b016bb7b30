/*
 * Reads the XPanel widget JSON from filesDir/folder/widgets, using the collection's fields for the
 * path. It replaces the collection's listWidgetDb with the parsed items, each one converted by
 * toWidgetsDb.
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

class XPanelWidgetDbLoader(
    private val context: Context,
    private val collection: WidgetCollection
) {
    fun load() {
        val fileName = "${collection.folder}/${collection.widgets}"
        val file = File(context.filesDir, fileName)
        // The file is opened outside the try, so an open failure is thrown rather than printed.
        val inString = file.inputStream()
        val reader = BufferedReader(InputStreamReader(inString))
        try {
            val stringBuilder = StringBuilder()
            var line: String? = ""
            // Lines are concatenated without their line breaks. The first pass appends only the
            // empty seed.
            while (line != null) {
                stringBuilder.append(line)
                line = reader.readLine()
            }

            val jsonObj = stringBuilder.toString()
            // Use Gson to parse JSON
            val bankType = XPanelWidgetsListToken().type
            val bankList: List<WidgetType>? = try {
                // Bad syntax or an empty file gives null, which leaves the existing list in place.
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
            // Any other exception is printed and swallowed, so the caller cannot tell the load
            // failed.
            e.printStackTrace()
        } finally {
            reader.close()
        }
    }
}
