package widget

import androidx.work.WorkInfo
import androidx.work.WorkManager

/**
 * Run by a widget download that has just finished: the other downloads of the same widget still
 * waiting in WorkManager (the work is tagged with the widget id) are cancelled, so the files are
 * not fetched, and the widget not paid for, a second time.
 */
object WidgetCleaner {
    fun clean(widgetId: String) {
        val workManager = WorkManager.getInstance()
        workManager.getWorkInfosByTag(widgetId).get()
            .filter { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.BLOCKED }
            .forEach { workManager.cancelWorkById(it.id) }
    }
}
