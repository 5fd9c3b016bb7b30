package com.lanbenix.ralvetra.data

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanbenix.ralvetra.App
import org.robolectric.RuntimeEnvironment

/** Closes and forgets the process-wide AppDatabase, so each test opens its own file. */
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
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }
}
