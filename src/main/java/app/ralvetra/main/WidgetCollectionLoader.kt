/*
 * Reads a JSON file listing widget collections, parses it with Gson and fills each collection's
 * widget entries through a loader picked by its tag, run on the IO dispatcher. The outcome goes to
 * the view model's mutableWidgetCollectionState as Success with the whole list or Error with a
 * message. Collections load one after another, since each withContext suspends until its loader
 * returns.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.BaseState
import com.lanbenix.ralvetra.model.WidgetCollection
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetCollectionLoader(
    private val file: File,
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke() {
        val bufferedReader =
            BufferedReader(InputStreamReader(FileInputStream(file)))
        try {
            val stringBuilder = StringBuilder()
            // Lines are joined without line breaks, so the lines "[{" and "}]" become "[{}]".
            var line: String? = ""
            while (line != null) {
                stringBuilder.append(line)
                line = bufferedReader.readLine()
            }
            val listType = WidgetCollectionListType().type
            val widgetCollectionList: List<WidgetCollection>? =
                try {
                    // Gson returns null for an empty file, which takes the same path as a syntax
                    // error.
                    Gson().fromJson(stringBuilder.toString(), listType)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
            // Because run is inline, this return leaves invoke, and the finally block still closes
            // the reader. The Error message is null, since a bare Exception has none.
            val widgetList = widgetCollectionList ?: run {
                viewModel.mutableWidgetCollectionState.value =
                    BaseState.Error(Exception().message)
                return
            }
            // Each collection loads its widget entries according to its tag
            widgetList.forEach { collection ->
                collection.listWidgetDb = listOf()
                // An unmatched tag keeps the empty list set above. Exceptions escaping any loader
                // reach the outer catch, which sets Error and skips the remaining collections.
                when (collection.tag) {
                    "battery" -> withContext(Dispatchers.IO) {
                        BatteryWidgetDbLoader(viewModel.inputParams.application, collection).load()
                    }
                    "digital_clock" -> withContext(Dispatchers.IO) {
                        DigitalClockWidgetDbLoader(viewModel.inputParams.application, collection).load()
                    }
                    "calendar" -> withContext(Dispatchers.IO) {
                        CalendarWidgetDbLoader(viewModel, collection).invoke()
                    }
                    "clock" -> withContext(Dispatchers.IO) {
                        WidgetDbFileLoader(viewModel.inputParams.application, collection).load()
                    }
                    "photo" -> withContext(Dispatchers.IO) {
                        PhotoWidgetDbLoader(viewModel.inputParams.application, collection).load()
                    }
                    "quote" -> withContext(Dispatchers.IO) {
                        DailyQuoteWidgetDbLoader(viewModel.inputParams.application, collection).load()
                    }
                    "weather" -> withContext(Dispatchers.IO) {
                        WeatherWidgetDbLoader(viewModel, collection).invoke()
                    }
                    "x_panel" -> withContext(Dispatchers.IO) {
                        XPanelWidgetDbLoader(viewModel.inputParams.application, collection).load()
                    }
                }
            }
            // Success holds every collection, including those whose loaders left them empty.
            viewModel.mutableWidgetCollectionState.value =
                BaseState.Success(widgetList)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.mutableWidgetCollectionState.value =
                BaseState.Error(e.message)
        } finally {
            bufferedReader.close()
        }
    }
}
