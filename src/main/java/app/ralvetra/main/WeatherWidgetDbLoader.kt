/*
 * Reads a JSON file of weather widget definitions from app storage, parses it with Gson into
 * WeatherWidgets elements through WeatherWidgetListType, and replaces the collection's
 * listWidgetDb with each element's toWidgetsDb result. Read and parse errors are printed, not
 * rethrown, so a bad file leaves listWidgetDb unchanged.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.WidgetCollection
import com.lanbenix.ralvetra.model.widget.WidgetType
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

/** Reads the weather widget definitions of [collection] and stores them as database entries. */
class WeatherWidgetDbLoader(
    private val viewModel: MainViewModel,
    private val collection: WidgetCollection
) {

    suspend operator fun invoke() {
        // A folder of "a" and widgets of "b.json" resolve to filesDir/a/b.json.
        val jsonFile = File(
            viewModel.inputParams.application.filesDir,
            collection.folder + "/" + collection.widgets
        )
        // The file is opened before the try, so a missing file throws to the caller instead of
        // being printed here.
        val bufferedReader =
            BufferedReader(InputStreamReader(FileInputStream(jsonFile)))
        try {
            val stringBuilder = StringBuilder()
            var line: String? = ""
            while (line != null) {
                stringBuilder.append(line)
                line = bufferedReader.readLine()
            }
            // Gson builds each element as WeatherWidgets, the type this token carries.
            val listType = WeatherWidgetListType().type
            val list: List<WidgetType>? =
                try {
                    Gson().fromJson<List<WidgetType>>(stringBuilder.toString(), listType)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
            if (list != null) {
                collection.listWidgetDb = list.map { it.toWidgetsDb() }
            } else {
                Exception()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            bufferedReader.close()
        }
    }
}
