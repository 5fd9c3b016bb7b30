package com.lanbenix.ralvetra.data

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.lanbenix.ralvetra.App
import org.robolectric.RuntimeEnvironment

/** Closes and forgets the process-wide AppDatabase, so each test opens its own file, and gives it a fresh WorkManager. */
object DbTestSupport {
    fun reset() {
        // App.onCreate queues its sticker worker on the WorkManager the last test left, whose
        // worker opens that test's database on its own thread: let a running one end, drop the rest.
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        for (i in 0 until 100) {
            if (work.getWorkInfosForUniqueWork(App.WORK_NAME).get().none { it.state == WorkInfo.State.RUNNING }) break
            Thread.sleep(50)
        }
        work.cancelUniqueWork(App.WORK_NAME).result.get()
        // A fresh WorkManager on the app's own executors: the synchronous one a test may have left
        // can deadlock the main thread's enqueue against a view model's work-status flow.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
            Configuration.Builder().build(), WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }
}
