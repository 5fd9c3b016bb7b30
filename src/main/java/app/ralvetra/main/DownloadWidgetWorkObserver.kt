/*
 * Maps the widget collection worker's state onto the view model. Success triggers
 * loadWidgetCollection; other states set a BaseState value directly.
 */
package app.ralvetra.main

import androidx.work.WorkInfo
import com.lanbenix.ralvetra.model.BaseState

internal class DownloadWidgetWorkObserver(
    private val viewModel: MainViewModel
) {

    operator fun invoke(workInfo: WorkInfo) {
        when (workInfo.state) {
            WorkInfo.State.SUCCEEDED -> {
                viewModel.loadWidgetCollection()
            }
            WorkInfo.State.RUNNING -> {
                // The state is assigned with value rather than posted, so this runs on the thread
                // that collects the flow.
                viewModel.mutableWidgetCollectionState.value = BaseState.Loading()
            }
            WorkInfo.State.ENQUEUED -> {
                viewModel.mutableWidgetCollectionState.value = BaseState.Queuing()
            }
            WorkInfo.State.FAILED -> {
                // A failure is recorded with a null payload, so no error detail reaches observers.
                viewModel.mutableWidgetCollectionState.value = BaseState.Error(null)
            }
            else -> {
                // No ops
            }
        }
    }

}
