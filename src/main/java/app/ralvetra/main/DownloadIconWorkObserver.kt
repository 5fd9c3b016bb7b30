/*
 * Maps the icon download worker's state onto the view model. On success the downloaded icons are
 * loaded from file; otherwise a DownloadStatus is posted.
 */
package app.ralvetra.main

import androidx.work.WorkInfo
import com.lanbenix.ralvetra.model.DownloadStatus

internal class DownloadIconWorkObserver(
    private val viewModel: MainViewModel
) {

    operator fun invoke(workInfo: WorkInfo) {
        // ENQUEUED is reported as NoNetwork. The worker is treated as waiting for connectivity.
        when (workInfo.state) {
            WorkInfo.State.SUCCEEDED -> {
                viewModel.loadIconsFromFile()
            }
            WorkInfo.State.RUNNING -> {
                viewModel.getDownloadStatusLiveDataOf().postValue(DownloadStatus.Downloading)
            }
            WorkInfo.State.ENQUEUED -> {
                viewModel.getDownloadStatusLiveDataOf().postValue(DownloadStatus.NoNetwork)
            }
            WorkInfo.State.FAILED -> {
                viewModel.getDownloadStatusLiveDataOf().postValue(DownloadStatus.DownloadFailed)
            }
            else -> {
                // No ops
            }
        }
    }

}
