/*
 * Checks that removing a bought widget's small size from the widget library clears only that
 * size's data. The list and the database write both finish asynchronously. The activity is
 * therefore driven by idling the main looper, while the removal is awaited by polling the
 * repository on an IO thread.
 */
package com.lanbenix.ralvetra.ui.library.widget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.repository.WidgetRepository
import app.res.R
import com.lanbenix.ralvetra.data.DbTestSupport
import com.lanbenix.ralvetra.data.model.WidgetDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WidgetLibraryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Reset before and after each test so the inserted widget does not carry over.
        DbTestSupport.reset()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun closeDb() = DbTestSupport.reset()

    /**
     * Searches the view tree depth-first for the first rvWidget list that already has children.
     * Lists that are still empty are skipped, so the search returns null until items are bound.
     */
    private fun View.firstFilledList(): RecyclerView? = when {
        this is RecyclerView && id == R.id.rvWidget && childCount > 0 -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstFilledList() }
        else -> null
    }

    @Test
    fun removingASizeAfterConfirmationClearsOnlyThatSize() {
        val repository = WidgetRepository(app)
        // The row is inserted before launch with both size payloads filled, so the test can show
        // that one payload survives the other's removal.
        runBlocking(Dispatchers.IO) {
            repository.insertWidget(WidgetDb("clock_1", "clock", "widgets/clock/clock_1", "c.zip", "s.png", "m.png", "b.png",
                widgetSmallData = """{"style":1}""", widgetMediumData = """{"style":2}""", isBought = true))
        }
        Robolectric.buildActivity(WidgetLibraryActivity::class.java).setup().use { controller ->
            val decor = controller.get().window.decorView
            var list: RecyclerView? = null
            // Up to 100 attempts, about 5 s with the 50 ms sleeps. Each attempt idles the main
            // looper, lays out the decor at exactly 1080×1920 and searches for a filled list,
            // stopping once one is found.
            repeat(100) {
                if (list == null) {
                    shadowOf(Looper.getMainLooper()).idle()
                    decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                    decor.layout(0, 0, 1080, 1920)
                    list = decor.firstFilledList() ?: run { Thread.sleep(50); null }
                }
            }
            // The first page lists the small widgets; its item's action asks to remove it.
            list!!.getChildAt(0).findViewById<View>(R.id.btnAction).performClick()
            val confirm = ShadowDialog.getLatestDialog()
            // The dialog must be the removal confirmation, identified by its title and button
            // label.
            assertEquals(listOf("Remove widget", "Remove"), listOf(R.id.tvTitle, R.id.btnOk).map { confirm.findViewById<TextView>(it).text.toString() })
            confirm.findViewById<View>(R.id.btnOk).performClick()
            // The removal runs in the activity's ViewModel scope, so wait for it before closing.
            var widget = runBlocking(Dispatchers.IO) { repository.findWidgetById("clock_1") }
            // Up to 200 reloads at 50 ms, about 10 s, while the small payload is still non-empty.
            // A null row also stops the polling, and the assertion then fails.
            repeat(200) {
                if (widget?.widgetSmallData?.isNotEmpty() == true) {
                    Thread.sleep(50)
                    widget = runBlocking(Dispatchers.IO) { repository.findWidgetById("clock_1") }
                }
            }
            // Expected end state: the small payload cleared to an empty string, the medium JSON
            // untouched.
            assertEquals(listOf("", """{"style":2}"""), listOf(widget?.widgetSmallData, widget?.widgetMediumData))
        }
    }
}
