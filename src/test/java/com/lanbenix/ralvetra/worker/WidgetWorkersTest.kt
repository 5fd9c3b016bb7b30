/*
 * Runs the widget workers directly through TestListenableWorkerBuilder on a fresh database. One
 * test calls the service worker's doWork and checks which service was started. The download test
 * fakes a connected network and initializes Firebase, then starts DownloadWidgetItemWorker twice
 * with different coin balances. It checks the result, the balance, the saved row and the
 * downloaded file.
 */
package com.lanbenix.ralvetra.worker

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.extensions.themeRepository
import app.repository.WidgetRepository
import com.google.firebase.FirebaseApp
import com.lanbenix.ralvetra.data.DbTestSupport
import com.lanbenix.ralvetra.service.WidgetService
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class WidgetWorkersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DbTestSupport.reset()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun closeDb() = DbTestSupport.reset()

    @Test
    fun serviceWorkerStartsTheWidgetServiceInTheForeground() {
        // doWork runs on the test thread, so the started service can be read from the shadow right
        // after.
        assertEquals(Result.success(), TestListenableWorkerBuilder<WidgetServiceWorker>(app).build().doWork())
        assertEquals(WidgetService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    private fun downloadBought(): Result {
        // Initializing Firebase before the worker starts lets the Storage calls find a default
        // app.
        FirebaseApp.initializeApp(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, so connectivity checks see a connected
        // network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val work = TestListenableWorkerBuilder<DownloadWidgetItemWorker>(app).setInputData(workDataOf(
            "WIDGET_ID" to "weather_1", "widget_collection" to "weather", "folder" to "widgets/weather/weather_1",
            "file" to "weather_1.zip", "small_data" to "{}", "is_bought" to true)).build().startWork()
        // Storage calls back on the main thread
        while (!work.isDone) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return work.get()
    }

    @Test
    fun boughtWidgetIsDownloadedChargedAndSavedOnlyWhenTheCoinsSuffice() {
        val repository = WidgetRepository(app)
        // 49 coins fail and 60 leave 10, so the charge traced here is 50. The failed run saves
        // nothing.
        app.themeRepository.coins = 49
        assertEquals(Result.failure(), downloadBought())
        assertNull(runBlocking { repository.findWidgetById("weather_1") })

        app.themeRepository.coins = 60
        assertEquals(Result.success(), downloadBought())
        assertEquals(10, app.themeRepository.coins)
        val saved = runBlocking { repository.findWidgetById("weather_1") }!!
        // isBought is compared as text so that all three values fit in one list.
        assertEquals(listOf("weather", "{}", "true"), listOf(saved.collection, saved.widgetSmallData, "${saved.isBought}"))
        assertTrue(File(app.filesDir, "widgets/weather/weather_1/weather_1.zip").isFile)
    }
}
