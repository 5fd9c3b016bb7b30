/*
 * Runs the download-and-unzip worker directly with TestListenableWorkerBuilder, once for a zip
 * that exists and once for one that does not. download initializes Firebase, starts the worker and
 * pumps the main looper until the worker's future completes.
 */
package com.lanbenix.ralvetra.model

import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.google.firebase.FirebaseApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The download worker fetches from Firebase Storage (here the stubs/storage sample bucket) and unzips. */
@RunWith(RobolectricTestRunner::class)
class DownloadAndUnzipWorkerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The input pairs become the worker's input Data.
     */
    private fun download(vararg input: Pair<String, Any>): Result {
        FirebaseApp.initializeApp(context)
        val work = TestListenableWorkerBuilder<DownloadAndUnzipWorker>(context)
            .setInputData(workDataOf(*input)).build().startWork()
        // Storage calls back on the main thread
        val deadline = System.currentTimeMillis() + 10_000
        // Stops once the work is done or after 10 s of real time; work.get() then blocks until a
        // result is there.
        while (!work.isDone && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return work.get()
    }

    @Test
    fun widgetsPackIsDownloadedAndUnzippedAndAMissingObjectFails() {
        assertEquals(Result.success(), download("folder" to "widgets", "file" to "widgets.zip", "zip_file" to true))
        // After unzipping, the zip itself is gone and its entries sit under filesDir/widgets,
        // including nested folders.
        assertFalse(File(context.filesDir, "widgets/widgets.zip").exists())
        assertTrue(File(context.filesDir, "widgets/collection.json").isFile)
        assertTrue(File(context.filesDir, "widgets/weather/weather.json").isFile)

        // This call has no zip_file flag, and the missing object makes the worker report failure.
        assertEquals(Result.failure(), download("folder" to "widgets", "file" to "missing.zip"))
    }
}
