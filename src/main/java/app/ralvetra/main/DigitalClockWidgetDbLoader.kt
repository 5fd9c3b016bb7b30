/*
 * Fills the WidgetCollection's listWidgetDb from a digital clock widget JSON file stored under
 * filesDir/folder/widgets. The file text is parsed with DigitalClockWidgetsListToken, and each
 * item is mapped through toWidgetsDb.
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

class DigitalClockWidgetDbLoader(
    private val context: Context,
    private val collection: WidgetCollection
) {
    fun load() {
        val fileName = "${collection.folder}/${collection.widgets}"
        val file = File(context.filesDir, fileName)
        // Because this open is not inside the try, an unreadable or absent file propagates out of
        // load.
        val inString = file.inputStream()
        val reader = BufferedReader(InputStreamReader(inString))
        try {
            val stringBuilder = StringBuilder()
            var line: String? = ""
            // The loop runs until readLine returns null at end of stream. The lines are joined
            // with no separators.
            while (line != null) {
                stringBuilder.append(line)
                line = reader.readLine()
            }

            val jsonObj = stringBuilder.toString()
            // Use Gson to parse JSON
            val digWidgTypeToken = DigitalClockWidgetsListToken().type
            val digWidgList: List<WidgetType>? = try {
                // A syntax error yields null here. Any other failure, including one in
                // toWidgetsDb, falls to the outer catch and is only printed.
                Gson().fromJson(jsonObj, digWidgTypeToken)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }

            if (digWidgList != null) {
                // The list is replaced whole, never merged, and only on a successful parse.
                collection.listWidgetDb = digWidgList.map {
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
