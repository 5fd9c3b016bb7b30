/*
 * Drives the photo widget editor from start to end under Robolectric. The add tile's picker result
 * feeds the crop screen, buying spends coins, and saving finishes the activity with a result that
 * carries the stored widget. Activity results are delivered by hand through the shadow, in the
 * order the screens were started. Each receiveResult pops the request queued just before it.
 */
package com.lanbenix.ralvetra.ui.customwidget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.extensions.themeRepository
import app.res.R
import com.google.gson.Gson
import com.lanbenix.ralvetra.data.DbTestSupport
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.PhotoWidget
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomWidgetTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Reset before and after each test so database state from one test does not reach another.
        DbTestSupport.reset()
        // WorkManager gets its test setup before any activity starts, so any use of it inside the
        // activity finds an initialised instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun closeDb() = DbTestSupport.reset()

    @Test
    fun pickedCroppedPhotoIsSavedAsAPhotoWidgetOfTheEditedSizeAfterPayingCoins() {
        // 70 coins are stocked so the purchase below can go through. The check after it shows the
        // purchase costs 50 (70 − 50 = 20).
        app.themeRepository.setCoins(70)
        // The crop output is a real three-byte file, because the saved widget is later expected to
        // hold its own copy of it under filesDir.
        val cropped = File(app.cacheDir, "crop_1.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Size 1 is expected back unchanged in the result intent. By the assertions, it fills only
        // the medium data slot.
        val intent = Intent(app, CustomWidgetActivity::class.java).putExtra("WIDGET_SIZE", 1)
        Robolectric.buildActivity(CustomWidgetActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val shadow = shadowOf(activity)
            val photos = activity.findViewById<RecyclerView>(R.id.rcPhotosSelected)
            // Without a measure and layout pass the RecyclerView has no children, so getChildAt(0)
            // would be null. The 1080×300 box is enough to lay out the first tile.
            photos.measure(0, 0)
            photos.layout(0, 0, 1080, 300)
            // The add tile opens the photo picker, and the picked photo goes to the crop screen.
            photos.getChildAt(0).performClick()
            // Answers the picker request with a picked file. The crop request that the picker
            // result triggers is then answered with the cropped file as output_uri.
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().setData(Uri.fromFile(File(app.cacheDir, "picked.png"))))
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("output_uri", Uri.fromFile(cropped)))

            activity.findViewById<View>(R.id.btnBuy).performClick()
            assertEquals(20, app.themeRepository.getCoins())
            activity.findViewById<View>(R.id.btnSave).performClick()
            // Saving finishes asynchronously. The loop polls up to 100 times, idling the main
            // looper and sleeping 50 ms each time, so about 5 s at most, and stops once the
            // activity is finishing.
            repeat(100) {
                if (!activity.isFinishing) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(50)
                }
            }
            assertEquals(Activity.RESULT_OK, shadow.resultCode)
            assertEquals(1, shadow.resultIntent.getIntExtra("WIDGET_SIZE", -1))
            // widgetMediumData is JSON that Gson maps onto PhotoWidget. An empty widgetSmallData
            // shows that size 1 wrote only the medium slot.
            @Suppress("DEPRECATION")
            val saved = shadow.resultIntent.getParcelableExtra<WidgetDb>("widget_db")!!
            val data = Gson().fromJson(saved.widgetMediumData, PhotoWidget::class.java)
            assertEquals(listOf("photo", "crop_1.png", ""), listOf(saved.collection, saved.mediumPreview, saved.widgetSmallData))
            assertEquals(listOf("crop_1.png"), data.listFile)
            // The crop must also have been copied into filesDir under the saved folder, not just
            // referenced in the cache.
            assertTrue(File(app.filesDir, "${saved.folder}/crop_1.png").isFile)
        }
    }
}
