/*
 * Observes one WorkManager request until the calling coroutine is cancelled, and hands each
 * WorkInfo update to DownloadWidgetWorkObserver.
 */
package app.ralvetra.main

import androidx.lifecycle.asFlow
import androidx.work.WorkManager
import androidx.work.WorkRequest
import kotlinx.coroutines.flow.collectLatest

internal class DownloadWidgetCollectionByWorker(
    private val workManager: WorkManager,
    private val workRequest: WorkRequest,
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke() {
        // collectLatest keeps collecting for as long as the LiveData-backed flow emits. A new
        // observer is created for each update.
        workManager.getWorkInfoByIdLiveData(workRequest.id)
            .asFlow().collectLatest { workInfo ->
                DownloadWidgetWorkObserver(viewModel).invoke(workInfo)
            }
    }

}
