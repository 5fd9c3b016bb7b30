/*
 * Prepares one icon collection for installation as shortcuts: on creation it loads the
 * collection's icons from a cached folder or, if they are absent, enqueues a WorkManager job that
 * downloads and unzips them. The job's state is observed and translated into BaseState values
 * posted to iconsState, and a successful run leads into loadDataFolder. The collection from the
 * input is also mapped to an IconCollectionDb row, recorded through collectionRepository when
 * collecting completes or icons change. Every collection-specific step does nothing when the input
 * carries no collection.
 */
package ui.shortcut.install

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.brivarix.BrivaRixViewModel
import base.BaseInput.BrivaRixInput.InstallShortcutInput
import app.ralvetra.AppUtils
import app.ralvetra.BitmapLoader
import com.lanbenix.ralvetra.data.model.IconCollectionDb
import com.lanbenix.ralvetra.model.BaseState
import com.lanbenix.ralvetra.model.DownloadAndUnzipWorker
import com.lanbenix.ralvetra.model.IconCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstallShortcutViewModel(input: InstallShortcutInput) :
    BrivaRixViewModel(input) {

    /**
     * Kept with its concrete type so the collection and application are reachable after
     * construction.
     */
    private val shortcutInput: InstallShortcutInput = input

    init {
        // Only launches a coroutine, so the calls below run before the icon check finishes.
        loadIconData()
        // Load data

        loadInstalledApps(shortcutInput.application)

        shortcutInput.iconCollection?.let {
            loadIconsCollected(it.id)
        }
    }

    /**
     * Builds the same row as getCurrentCollection and hands it to buyCollection on viewModelScope.
     */
    override fun onCollectionComplete() {
        viewModelScope.launch {
            shortcutInput.iconCollection?.let {
                collectionRepository.buyCollection(
                    IconCollectionDb(
                        idCollection = it.id,
                        thumb = it.thumbnail,
                        folder = it.folder,
                        name = it.name
                    )
                )
            }
        }
    }

    /**
     * Returns null when the input has no collection, so callers must handle that case.
     */
    override fun getCurrentCollection(): IconCollectionDb? {
       return shortcutInput.iconCollection?.let {
           IconCollectionDb(
               idCollection = it.id,
               thumb = it.thumbnail,
               folder = it.folder,
               name = it.name
           )
       }
    }

    /**
     * The path joins folder and thumbnail, e.g. folder "abc" and thumbnail "t.png" give
     * "abc/t.png". It is an empty string without a collection, and it must be set before the base
     * implementation runs.
     */
    override fun installAllIcons() {
        val path = shortcutInput.iconCollection?.let {
            it.folder + "/" + it.thumbnail
        } ?: ""
        currentPath = path
        super.installAllIcons()
    }

    override fun onIconsChanged() {
        viewModelScope.launch(Dispatchers.IO) {
            shortcutInput.iconCollection?.let {
                // Checking first skips a repeated write when the flag is already set.
                if (!collectionRepository.isCollectionPurchased(it.id)) {
                    collectionRepository.setCollectionPurchased(it.id, true)
                }
            }
        }
    }

    /**
     * The worker starts only once a network connection exists, and it receives the folder, zip
     * file name and a zip flag as input data.
     */
    fun enqueueDownload(iconCollection: IconCollection) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val data = Data.Builder()
            .putString("folder", iconCollection.folder)
            .putString("file", iconCollection.zipName)
            .putBoolean("zip_file", true)
            .build()
        val request = OneTimeWorkRequest.Builder(DownloadAndUnzipWorker::class.java)
            .setInputData(data)
            .setConstraints(constraints)
            .build()
        val workManager =
            WorkManager.getInstance(shortcutInput.application)
        workManager.enqueue(request)

        // collectLatest cancels handling of an older state when a newer one arrives. postValue is
        // used because this runs on the IO dispatcher. States not listed here, such as BLOCKED or
        // CANCELLED, leave iconsState unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            workManager.getWorkInfoByIdLiveData(request.id)
                .asFlow()
                .collectLatest { workInfo ->
                    when (workInfo.state) {
                        WorkInfo.State.SUCCEEDED -> {
                           loadDataFolder(
                               iconCollection.id,
                               iconCollection.folder,
                               shortcutInput.application,
                               iconCollection.thumbnail
                           )
                        }

                        WorkInfo.State.RUNNING -> {
                            iconsState.postValue(BaseState.Loading())
                        }

                        WorkInfo.State.ENQUEUED -> {
                            iconsState.postValue(BaseState.Queuing())
                        }

                        WorkInfo.State.FAILED -> {
                            iconsState.postValue(BaseState.Error(null))
                        }

                        else -> {}
                    }
                }
        }
    }

    private fun loadIconData() {
      shortcutInput.iconCollection?.let {
          viewModelScope.launch(Dispatchers.IO) {
              withContext(Dispatchers.IO) {
                  val fileDestination = AppUtils.resolveCachedFile(shortcutInput.application, it.folder)
                  // A directory containing at least one file is treated as already installed. An
                  // empty or missing directory triggers a download.
                  if (fileDestination.isDirectory) {
                      val files = BitmapLoader.listFiles(fileDestination)
                      if (files.isNotEmpty()) {
                          // Icons are already on disk
                          loadDataFolder(
                              it.id,
                              it.folder,
                              shortcutInput.application,
                              it.thumbnail
                          )
                      } else {
                          enqueueDownload(it)
                      }
                  } else {
                      // Icons have to be downloaded first
                      enqueueDownload(it)
                  }
              }

          }
      }
    }
}
