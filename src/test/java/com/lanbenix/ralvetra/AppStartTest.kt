package com.lanbenix.ralvetra

import android.app.NotificationManager
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startUpMakesTheChannelAndQueuesTheStickerWorkerUnderItsOwnName() {
        val app = RuntimeEnvironment.getApplication() as App
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("123")
        assertEquals("RalveTra", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        // WorkManager starts from App's configuration; the sticker worker is queued once.
        val sticker = WorkManager.getInstance(app).getWorkInfosForUniqueWork(App.WORK_NAME).get()
        assertEquals(1, sticker.size)
        assertTrue(sticker[0].tags.any { it.endsWith("ShowStickerWorker") })
        // BaseActivity queues the widget service worker as "StartServiceWorker" with KEEP: a shared
        // name would drop one of the two.
        assertNotEquals("StartServiceWorker", App.WORK_NAME)
    }
}
