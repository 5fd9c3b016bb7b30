/*
 * Queues a background job that downloads and unzips a theme archive, and reports that job's state
 * and progress to the screen as LiveData. Two collectors translate WorkManager states into the
 * same `downloadStatus` and `progress` values. The one started in init follows work already tagged
 * with the theme id, and the one in `enqueueDownload` follows the request it just queued.
 * `saveTheme` records a theme in the local database off the main thread, then calls back on the
 * main thread.
 */
package ui.themedetail.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.repository.ThemeDbRepository
import com.lanbenix.ralvetra.data.model.ThemeDb
import com.lanbenix.ralvetra.model.DownloadAndUnzipWorker
import com.lanbenix.ralvetra.model.DownloadStatus
import base.BaseInput
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadThemeViewModel(
    private val input: BaseInput.DownloadThemeInput
) : BaseViewModel(input) {
    /**
     * Only the WorkInfo collectors write these, and they run on viewModelScope's main dispatcher,
     * so plain `value` assignment is enough.
     */
    private val downloadStatus = MutableLiveData<DownloadStatus>()
    private var progress = MutableLiveData<Int>()

    private val repository = ThemeDbRepository(input.application)

    private val workManager = WorkManager.getInstance(input.application)

    init {
        // Follow a download of this theme that may already be queued or running
        input.themeItem?.let {
            viewModelScope.launch {
                // Emits every request carrying this tag. An empty list, meaning nothing was ever
                // queued for the theme, leaves the status unset.
                workManager.getWorkInfosByTagFlow(it.id).collect {
                    it.firstOrNull()?.let { workInfo ->
                        when (workInfo.state) {
                            WorkInfo.State.SUCCEEDED -> {
                                downloadStatus.value = DownloadStatus.Downloaded
                            }
                            WorkInfo.State.FAILED -> {
                                downloadStatus.value = DownloadStatus.DownloadFailed
                            }
                            WorkInfo.State.ENQUEUED -> {
                                // With the CONNECTED constraint set in enqueueDownload, a request
                                // stays ENQUEUED while it waits for a network, so that wait is
                                // shown as NoNetwork.
                                downloadStatus.value = DownloadStatus.NoNetwork
                            }
                            WorkInfo.State.RUNNING -> {
                                downloadStatus.value = DownloadStatus.Downloading
                                // Reads 0 until the worker publishes a value under this key.
                                progress.value = workInfo.progress.getInt("key_progress", 0)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the input has no theme item.
     */
    fun enqueueDownload() {
        input.themeItem?.let {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val data = Data.Builder()
                .putString("folder", it.folder)
                .putString("file", it.zipName)
                .putString("theme_id", it.id)
                .putBoolean("zip_file", true)
                .build()
            // Tagging with the theme id lets a later view model for the same theme find this work
            // through the tag observer in init. A retry replaces the theme's earlier request, so that
            // observer finds only the latest one.
            val workRequest = OneTimeWorkRequest.Builder(DownloadAndUnzipWorker::class.java)
                .setInputData(data)
                .addTag(it.id)
                .setConstraints(constraints)
                .build()
            // The theme id is also the unique work name, so REPLACE cancels an unfinished request
            // for the same theme before this one runs.
            workManager.enqueueUniqueWork(it.id, ExistingWorkPolicy.REPLACE, workRequest)
            viewModelScope.launch {
                // Emits null if the id is unknown, which falls through to `else`. This collector
                // and the one from init can both be active, and they write the same LiveData.
                workManager.getWorkInfoByIdFlow(workRequest.id).collect { workInfo ->
                    when (workInfo?.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            downloadStatus.value = DownloadStatus.Downloaded
                        }
                        WorkInfo.State.FAILED -> {
                            downloadStatus.value = DownloadStatus.DownloadFailed
                        }
                        WorkInfo.State.ENQUEUED -> {
                            downloadStatus.value = DownloadStatus.NoNetwork
                        }
                        WorkInfo.State.RUNNING -> {
                            downloadStatus.value = DownloadStatus.Downloading
                            progress.value = workInfo.progress.getInt("key_progress", 0)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Exposed as read-only LiveData so only this view model can change the value.
     */
    fun getProgress(): LiveData<Int> {
        return progress
    }


    fun getDownloadStatus(): LiveData<DownloadStatus> {
        return downloadStatus
    }

    /**
     * `onSuccess` runs only after the insert returns. Calling it on the main thread lets it touch
     * the UI.
     */
    fun saveTheme(themeId: String, onSuccess: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertTheme(ThemeDb(themeId))
            withContext(Dispatchers.Main) {
                onSuccess()
            }
        }
    }
}
