/*
 * Checks what App does at start-up, which Robolectric performs before each test by creating the
 * Application: the notification channel "123" and the WorkManager work it queues. The second test
 * also runs DailyQuoteWorker directly and reads what it logs under the "Analytics" tag.
 */
package com.lanbenix.ralvetra

import android.app.NotificationManager
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.lanbenix.ralvetra.worker.DailyQuoteWorker
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startUpMakesTheChannelAndQueuesTheStickerWorkerUnderItsOwnName() {
        val app = RuntimeEnvironment.getApplication() as App
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("123")
        // The channel with id "123" must exist with the name "RalveTra" and IMPORTANCE_HIGH.
        assertEquals("RalveTra", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        // WorkManager starts from App's configuration; the sticker worker is queued once.
        val sticker = WorkManager.getInstance(app).getWorkInfosForUniqueWork(App.WORK_NAME).get()
        assertEquals(1, sticker.size)
        // The tags include the worker's class name; endsWith ignores the package in front of it.
        assertTrue(sticker[0].tags.any { it.endsWith("ShowStickerWorker") })
        // BaseActivity queues the widget service worker as "StartServiceWorker" with KEEP: a shared
        // name would drop one of the two.
        assertNotEquals("StartServiceWorker", App.WORK_NAME)
    }

    @Test
    fun startUpSchedulesTheDailyWorkerOnceADayAndItsRunLogsTheAppOpenEvent() {
        val app = RuntimeEnvironment.getApplication() as App
        val daily = WorkManager.getInstance(app).getWorkInfosForUniqueWork(App.DAILY_WORK_NAME).get().single()
        // A periodic interval of one day, 86,400,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(1), daily.periodicityInfo!!.repeatIntervalMillis)
        // Clearing the log first means only the worker's own run is counted.
        ShadowLog.clear()
        assertEquals(Result.success(), TestListenableWorkerBuilder<DailyQuoteWorker>(app).build().doWork())
        // distinct lets "app_open" be logged more than once while still requiring that it is the
        // only event name.
        assertEquals(listOf("app_open"), ShadowLog.getLogsForTag("Analytics").map { it.msg }.distinct())
    }
}
