/*
 * Two Robolectric tests of how widget definitions become WidgetDb rows. The first writes one
 * battery entry into filesDir and runs BatteryWidgetDbLoader on it directly, checking the field
 * mapping and that each size's settings are stored as JSON text. The second unpacks the stub
 * widget pack and lets MainViewModel load every collection, waiting on widgetCollectionFlow for a
 * Success state.
 */
package app.ralvetra.main

import app.ralvetra.BitmapLoader
import base.BaseInput
import com.google.gson.Gson
import com.lanbenix.ralvetra.model.BaseState
import com.lanbenix.ralvetra.model.WidgetCollection
import com.lanbenix.ralvetra.model.widget.BatteryWidgetItem
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetDbLoaderTest {

    @Test
    fun batteryListBecomesWidgetRowsWithPerSizeJson() {
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, "widgets/battery").mkdirs()
        // The file sits at the collection's folder plus its file name, widgets/battery and
        // battery.json, which are the values handed to the WidgetCollection below.
        File(app.filesDir, "widgets/battery/battery.json").writeText(
            """[{"id":"b1","folder":"widgets/battery/b1","zipName":"b1.zip","smallPreview":"s.png",
               "mediumPreview":"m.png","bigPreview":"b.png",
               "small":{"textColor":"#FF0000","battery100":{"background":"bg100.png","progressBar":"p100.png"}}}]"""
        )
        val collection = WidgetCollection("Battery", "widgets/battery", "battery.json", "battery", listOf())
        BatteryWidgetDbLoader(app, collection).load()

        val row = collection.listWidgetDb.single()
        // The entry defines only a small size, so the medium and big data come back as empty
        // strings; collection is "battery" although the JSON has no such field.
        assertEquals(listOf("b1", "battery", "widgets/battery/b1", "b1.zip", "s.png", "", ""),
            listOf(row.idWidget, row.collection, row.folder, row.zipName, row.smallPreview,
                row.widgetMediumData, row.widgetBigData))
        // widgetSmallData is the small object as JSON text, so parsing it back must give the same
        // textColor and the nested battery100.progressBar.
        val small = Gson().fromJson(row.widgetSmallData, BatteryWidgetItem::class.java)
        assertEquals("#FF0000", small.textColor)
        assertEquals("p100.png", small.battery100.progressBar)
    }

    @Test
    fun widgetsTabCollectionsGetTheirWidgetsFromTheUnpackedPack() {
        val app = RuntimeEnvironment.getApplication()
        // the pack as DownloadAndUnzipWorker leaves it
        BitmapLoader.unzip(File("stubs/storage/ralvetra/widgets/widgets.zip"), File(app.filesDir, "widgets").path)
        val viewModel = MainViewModel(BaseInput.MainInput(app))
        viewModel.loadWidgetCollection()

        // first skips any state before Success, and withTimeout fails the test after 10 s instead
        // of letting it hang.
        val state = runBlocking { withTimeout(10_000) { viewModel.widgetCollectionFlow.first { it is BaseState.Success } } }
        val collections = (state as BaseState.Success).data.orEmpty()
        // Only the weather and quote collections are expected from the stub pack, in that order,
        // and each must have rows.
        assertEquals(listOf("weather", "quote"), collections.map { it.tag })
        collections.forEach { assertTrue(it.tag, it.listWidgetDb.isNotEmpty()) }
    }
}
