/*
 * Drives the widget configure screen and the pin-widget path under Robolectric against a fresh
 * test database, and checks which widget row is saved for an app widget id. Each test first
 * inserts a bought widget through the repository. It then either opens
 * SmallWidgetConfigureActivity with an app widget id and taps the first listed item, or asks
 * AppUtils to pin a medium widget and replays the callback intent into AddWidgetSuccessActivity.
 * The save finishes later, so results are read through placed, which polls the repository while
 * running the main looper.
 */
package com.lanbenix.ralvetra.ui.widgetconfigure

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.ralvetra.AppUtils
import app.repository.WidgetRepository
import app.res.R
import com.lanbenix.ralvetra.data.DbTestSupport
import com.lanbenix.ralvetra.data.model.WidgetAdded
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.receiver.MediumWidget
import com.lanbenix.ralvetra.ui.widget.success.AddWidgetSuccessActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowLog

/** Placing a widget on the home screen records which widget each app widget shows. */
@RunWith(RobolectricTestRunner::class)
class WidgetConfigureTest {
    private val app = RuntimeEnvironment.getApplication()
    // Made after setUp resets the database, so it reads this test's file.
    private val repository by lazy { WidgetRepository(app) }

    @Before
    fun setUp() {
        // Clearing the database here and again in closeDb keeps rows from one test out of the
        // next.
        DbTestSupport.reset()
        // Gives WorkManager a test instance for the app before any screen or helper asks for one.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun closeDb() = DbTestSupport.reset()

    /**
     * Inserts one bought widget named after the collection. For "quote" the id is "quote_1" and
     * the folder is "widgets/quote/quote_1".
     */
    private fun boughtWidget(collection: String = "clock"): WidgetDb = runBlocking(Dispatchers.IO) {
        val widget = WidgetDb("${collection}_1", collection, "widgets/$collection/${collection}_1", "c.zip", "s.png", "m.png", "b.png",
            widgetSmallData = """{"style":1}""", widgetMediumData = """{"style":1}""", isBought = true)
        // The database id returned by the insert is stored on the object, so the tests can compare
        // it with the saved idWidgetDb.
        widget.apply { id = repository.insertWidget(widget) }
    }

    /**
     * Polls up to 100 times with 50 ms sleeps. If nothing is saved it returns an empty list, so
     * the assertion fails on the values instead of hanging.
     */
    private fun placed(): List<WidgetAdded> {
        repeat(100) {
            // single() throws unless the first emission holds exactly one info row.
            val rows = runBlocking(Dispatchers.IO) { repository.observeWidgetAddedInfoAll().first().single().widgetsAdded }
            if (rows.isNotEmpty()) return rows
            // Runs work posted to the main thread, where the save's callbacks land, before the
            // next poll.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return emptyList()
    }

    /** Taps the first widget the configure screen lists, once the list is filled. */
    private fun pickFirst(activity: Activity) {
        // The loop always runs all 100 rounds; once rows exist it only skips the layout pass. If
        // the list is still empty, getChildAt(0) gives null and the click throws.
        val list = activity.findViewById<RecyclerView>(R.id.rvWidget)
        repeat(100) {
            if (list.childCount == 0) {
                shadowOf(Looper.getMainLooper()).idle()
                // Robolectric draws nothing, so an explicit measure and a 1080x1920 layout are
                // what make the RecyclerView create child views.
                list.measure(0, 0)
                list.layout(0, 0, 1080, 1920)
                Thread.sleep(50)
            }
        }
        list.getChildAt(0).findViewById<View>(R.id.imgThumb).performClick()
    }

    @Test
    fun configureScreenSavesThePickedWidgetForTheAppWidgetAndKeepsIt() {
        val widget = boughtWidget()
        val intent = Intent(app, SmallWidgetConfigureActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 42)
        Robolectric.buildActivity(SmallWidgetConfigureActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            pickFirst(activity)

            // The configure-activity contract needs RESULT_OK and the same EXTRA_APPWIDGET_ID in
            // the result, or the launcher drops the widget.
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals(42, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
            assertEquals(AddWidgetSuccessActivity::class.java.name,
                shadowOf(activity).nextStartedActivity.component?.className)
            // The save runs in the screen's ViewModel scope, so it is read before the screen is destroyed.
            assertEquals(listOf(Triple(widget.id, 0, 42)), placed().map { Triple(it.idWidgetDb, it.widgetSize, it.idAppWidget) })
        }
    }

    @Test
    fun aQuoteChosenOnTheConfigureScreenIsLoggedAsAnAnalyticsEvent() {
        boughtWidget("quote")
        val intent = Intent(app, SmallWidgetConfigureActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        Robolectric.buildActivity(SmallWidgetConfigureActivity::class.java, intent).setup().use { controller ->
            ShadowLog.clear()
            pickFirst(controller.get())
            assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "quote_selected" })
        }
    }

    @Test
    fun acceptedPinRequestSavesTheWidgetForThePinnedAppWidget() {
        val widget = boughtWidget()
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // Without this, AppWidgetManager reports pinning unsupported, and addWidget would not make
        // the pin request.
        manager.setRequestPinAppWidgetSupported(true)
        AppUtils.addWidget(app, widget, WidgetSize.MEDIUM)
        // The launcher placed it and calls back with the success screen.
        val pinned = AppWidgetManager.getInstance(app).getAppWidgetIds(ComponentName(app, MediumWidget::class.java)).single()
        val accepted = shadowOf(app).nextStartedActivity
        assertEquals("lanbenix.ralvetra.WIDGET_ACCEPTED", accepted.action)
        // Starting the success screen with the callback intent is what saves the row for the
        // pinned id, with size 1 for MEDIUM.
        Robolectric.buildActivity(AddWidgetSuccessActivity::class.java, accepted).setup().use {
            assertEquals(listOf(Triple(widget.id, 1, pinned)), placed().map { Triple(it.idWidgetDb, it.widgetSize, it.idAppWidget) })
        }
    }
}
