package app.ralvetra.main

import androidx.work.WorkInfo
import com.lanbenix.ralvetra.model.BaseState

internal class DownloadWidgetWorkObserver(
    private val viewModel: MainViewModel
) {

    /**
     * Maps WorkManager states onto the widget collection state. ENQUEUED shows as Queuing, and
     * BLOCKED or CANCELLED leave it unchanged.
     */
    operator fun invoke(workInfo: WorkInfo) {
        when (workInfo.state) {
            WorkInfo.State.SUCCEEDED -> {
                viewModel.onWidgetsDownloaded()
            }
            WorkInfo.State.RUNNING -> {
                viewModel.getWidgetCollectionState().value = BaseState.Loading()
            }
            WorkInfo.State.ENQUEUED -> {
                viewModel.getWidgetCollectionState().value = BaseState.Queuing()
            }
            WorkInfo.State.FAILED -> {
                viewModel.getWidgetCollectionState().value = BaseState.Error(null)
            }
            else -> {
                // No ops
            }
        }
    }

}
