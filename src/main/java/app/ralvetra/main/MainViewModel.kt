/*
 * Loads three catalogues (widget, theme and icon collections) from files under the app's internal
 * storage, and fetches any that are missing. A missing catalogue is fetched either by copying an
 * on-demand asset pack or by enqueueing a WorkManager job that needs a connected network; the
 * choice depends on DeviceManufacturer.isLgeK200(). Each fetch path reports progress through its
 * own channel: themes through mutableDownloadStatus, widgets through mutableWidgetCollectionState
 * and icons through _downloadStatusLiveData. On success each path calls its loader again, which
 * parses the now-present file and publishes the list. Separately, downloadWidget fetches or stores
 * single widgets, and loadWidgetDbData parses one collection's widget file.
 */
package app.ralvetra.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.event.RxBus
import app.extensions.themeRepository
import app.repository.WidgetRepository
import app.ralvetra.DeviceManufacturer
import app.ralvetra.OnDemandAssetManager
import app.ralvetra.BitmapLoader
import app.ralvetra.AppUtils
import base.BaseInput
import base.BaseViewModel
import app.themes.ThemeUtils
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.BaseState
import com.lanbenix.ralvetra.model.DownloadAndUnzipWorker
import com.lanbenix.ralvetra.model.DownloadStatus
import com.lanbenix.ralvetra.model.DownloadZipJsonThemeCollectionWorker
import com.lanbenix.ralvetra.model.IconCollection
import com.lanbenix.ralvetra.model.ThemeCollection
import com.lanbenix.ralvetra.model.WidgetCollection
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.model.widget.WidgetType
import com.lanbenix.ralvetra.worker.DownloadWidgetItemWorker
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

class MainViewModel(@PublishedApi internal val inputParams: BaseInput.MainInput) : BaseViewModel(inputParams) {
    internal val widgetRepository = WidgetRepository(inputParams.application)
    /**
     * Each read of this property calls observeWidgets again instead of keeping one instance.
     */
    val widgetDbs: LiveData<List<WidgetDb>>
        get() = widgetRepository.observeWidgets()
    var loadEnabled: Boolean = true
    /**
     * Only the theme download paths write this: downloadThemesWorker from the main-scope
     * collector, and downloadThemesPack from the IO thread.
     */
    internal val mutableDownloadStatus = MutableStateFlow<DownloadStatus>(DownloadStatus.Downloading)
    /**
     * Used only by downloadThemesWorker; the other workers build their own identical CONNECTED
     * constraint.
     */
    private var constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    /**
     * Written only by loadThemeCollection, through postValue from its IO coroutine.
     */
    private val _themeCollections = MutableLiveData<List<ThemeCollection>>()
    val themeCollections: LiveData<List<ThemeCollection>>
        get() = _themeCollections
    /**
     * This list has the "Trending" entry at the front, as themeCollections has: tab N shows page N.
     */
    val mutableThemeCollections = MutableLiveData<List<ThemeCollection>>()
    /**
     * Starts as Loading, so collectors see a loading state until loadWidgetCollection or a
     * download result replaces it.
     */
    internal val mutableWidgetCollectionState =
        MutableStateFlow<BaseState<List<WidgetCollection>>>(BaseState.Loading())
    private val _downloadStatusLiveData = MutableLiveData<DownloadStatus>(DownloadStatus.Downloading)
    val downloadStatusLiveData: LiveData<DownloadStatus>
        get() = _downloadStatusLiveData
    /**
     * Starts as an empty list, so observers get an empty icon list until icons_v3.json has been
     * parsed.
     */
    private val _iconCollections: MutableLiveData<List<IconCollection>> = MutableLiveData(arrayListOf())
    val iconCollections: LiveData<List<IconCollection>>
        get() = _iconCollections

    /** The icon download status and the icon list, for the icon loaders to post to. */
    fun getDownloadStatusLiveDataOf(): MutableLiveData<DownloadStatus> = _downloadStatusLiveData
    fun getIconCollectionsLiveData(): MutableLiveData<List<IconCollection>> = _iconCollections
    /**
     * Catches what escapes the try in downloadAssetPack, such as a throw from onStart, and only
     * prints it, so the coroutine ends without any callback.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }
    private var themeCollectionJob: Job? = null


    /**
     * Kotlin runs initializers in declaration order, so this block must stay below
     * exceptionHandler and themeCollectionJob. The loaders read those fields; if init ran first,
     * they would still be null.
     */
    init {
        loadWidgetCollectionOnStart()
        loadThemeCollectionsOnStart()
        loadIconsFromFile()
    }

    val widgetCollectionFlow: Flow<BaseState<List<WidgetCollection>>> = mutableWidgetCollectionState
    val downloadStatusFlow: Flow<DownloadStatus> = mutableDownloadStatus

    /**
     * Loads the widget, theme and icon collections, downloading those not stored yet; run again
     * each time the network connects, so what failed offline is fetched then.
     */
    fun loadData() {
        loadWidgetCollectionOnStart()
        loadThemeCollectionsOnStart()
        loadIconsFromFile()
    }

    //Download and unzip theme collection to app internal storage
    fun downloadThemesWorker() {
        // Uses the shared constraints field, so the job stays ENQUEUED until the device has a
        // connected network.
        val downloadThemesWorker: WorkRequest =
            OneTimeWorkRequestBuilder<DownloadZipJsonThemeCollectionWorker>()
                .setConstraints(constraints)
                .build()
        val mWorkManager = WorkManager.getInstance(inputParams.application)
        mWorkManager.enqueue(downloadThemesWorker)
        viewModelScope.launch {
            // The collector lives as long as viewModelScope and updates on every state change.
            // Because of the network constraint, ENQUEUED is what the job shows while it waits for
            // a connection, so it is reported as NoNetwork.
            mWorkManager.getWorkInfoByIdFlow(downloadThemesWorker.id).collect { workInfo ->
                when (workInfo?.state) {
                    WorkInfo.State.RUNNING -> mutableDownloadStatus.value = DownloadStatus.Downloading
                    WorkInfo.State.FAILED -> mutableDownloadStatus.value = DownloadStatus.DownloadFailed
                    WorkInfo.State.ENQUEUED -> mutableDownloadStatus.value = DownloadStatus.NoNetwork
                    WorkInfo.State.SUCCEEDED -> {
                        mutableDownloadStatus.value = DownloadStatus.Downloaded
                        // Theme status becomes Downloaded before the collections are parsed, so
                        // the status can lead the list.
                        loadThemeCollection()
                    }
                    else -> {}
                }
            }
        }
    }

    //Download and unzip widgets pack to app internal storage
    fun downloadWidgetsPack() {
        downloadAssetPack(
            folder = "widgets",
            fileName = "widgets.zip",
            zip = true,
            collectionName = "widgets",
            onStart = { mutableWidgetCollectionState.value = BaseState.Loading() },
            onSuccess = { loadWidgetCollection() },
            onFailure = { mutableWidgetCollectionState.value = BaseState.Error(null) },
        )
    }

    //Download and unzip themes image pack to app internal storage
    fun downloadThemesPack() {
        downloadAssetPack(
            folder = "themes",
            fileName = "themes_v6.zip",
            zip = true,
            collectionName = "",
            onStart = { mutableDownloadStatus.value = DownloadStatus.Downloading },
            onSuccess = {
                mutableDownloadStatus.value = DownloadStatus.Downloaded
                loadThemeCollection()
            },
            onFailure = { mutableDownloadStatus.value = DownloadStatus.DownloadFailed },
        )
    }

    /**
     * The return value tells the caller which path ran. A non-null LiveData means a download
     * worker was enqueued and its progress is in that LiveData. Null means the widget's files were
     * already cached, so it was stored at once and onSuccess was called.
     */
    fun downloadWidget(widgets: WidgetDb, isBought: Boolean, onSuccess: () -> Unit): LiveData<WorkInfo>? {
        val widgetDir = AppUtils.resolveCachedFile(inputParams.application, widgets.folder)
        val listBaseImage = BitmapLoader.listFiles(widgetDir)
        // Whether a download is needed depends only on whether the cached folder for
        // widgets.folder holds any files.
        if (listBaseImage.isEmpty()) {
            val constraints1 = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val data = Data.Builder()
                .putString("WIDGET_ID", widgets.idWidget)
                .putString("widget_collection", widgets.collection)
                .putString("folder", widgets.folder)
                .putString("file", widgets.zipName)
                .putString("small_preview", widgets.smallPreview)
                .putString("medium_preview", widgets.mediumPreview)
                .putString("big_preview", widgets.bigPreview)
                .putString("small_data", widgets.widgetSmallData)
                .putString("medium_data", widgets.widgetMediumData)
                .putString("big_data", widgets.widgetBigData)
                .putBoolean("is_bought", isBought)
                .build()
            // The tag is the widget id, so this work can also be found or cancelled by that id.
            val downloadWidgetIWorker: WorkRequest =
                OneTimeWorkRequestBuilder<DownloadWidgetItemWorker>().addTag(widgets.idWidget)
                    .setInputData(data)
                    .setConstraints(constraints1)
                    .build()
            val mWorkManager = WorkManager.getInstance(inputParams.application)
            mWorkManager.enqueue(downloadWidgetIWorker)
            return mWorkManager.getWorkInfoByIdLiveData(downloadWidgetIWorker.id)
        } else {
            if (isBought) {
                // Spend coins on the bought widget
                val themeRepository = inputParams.application.themeRepository
                // With 120 coins, buying a cached widget leaves 70. No check against the balance
                // is made here.
                themeRepository.coins = themeRepository.coins - 50
            }
            viewModelScope.launch(Dispatchers.IO) {
                // The copy stores the isBought flag passed in, not the one already on the
                // WidgetDb.
                widgetRepository.insertWidget(widgets.copy(isBought = isBought))
            }
            // onSuccess runs right away on the caller's thread, while the insert above may still
            // be running on IO.
            onSuccess()
        }
        return null
    }

    private fun downloadAssetPack(
        folder: String,
        fileName: String,
        zip: Boolean,
        collectionName: String,
        onStart: () -> Unit,
        onFailure: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        // Callbacks run on the IO thread, so LiveData callers must use postValue. An exception
        // from the copy is printed and onFailure is called then.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // onStart runs outside the try. If it throws, the copy and both result callbacks are
            // skipped and only exceptionHandler sees the error.
            onStart()
            try {
                val isCopied = OnDemandAssetManager.getOrCreate(inputParams.application)
                    .copyAssetPack(folder, fileName, zip, collectionName)
                // copyAssetPack reports a failed copy by returning false, handled the same way as
                // a thrown exception.
                if (isCopied) {
                    onSuccess()
                } else {
                    onFailure()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onFailure()
            }
        }
    }

    fun downloadIconsPack() {
        if (DeviceManufacturer.isLgeK200()) {
            downloadIconsAssetPack()
        } else {
            downloadIconsWorker()
        }
    }

    /**
     * onSuccess needs no status post of its own: loadIconsFromFile finds the copied file and posts
     * the parsed icons.
     */
    private fun downloadIconsAssetPack() {
        downloadAssetPack(
            folder = "icons",
            fileName = "icons_v3.json",
            zip = false,
            collectionName = "",
            onStart = { _downloadStatusLiveData.postValue(DownloadStatus.Downloading) },
            onSuccess = { loadIconsFromFile() },
            onFailure = { _downloadStatusLiveData.postValue(DownloadStatus.DownloadFailed) },
        )
    }

    fun downloadIconsWorker() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Unlike downloadWidgetsWorker, this passes no "zip_file" flag, and the file is the plain
        // icons_v3.json.
        val data = Data.Builder()
            .putString("folder", "icons")
            .putString("file", "icons_v3.json")
            .build()
        val downloadThemesWorker: WorkRequest =
            OneTimeWorkRequestBuilder<DownloadAndUnzipWorker>().setInputData(data)
                .setConstraints(constraints)
                .build()
        val mWorkManager = WorkManager.getInstance(inputParams.application)
        mWorkManager.enqueue(downloadThemesWorker)
        viewModelScope.launch(Dispatchers.IO) {
            // ENQUEUED is ignored here, so a job waiting for a network leaves the icon status at
            // its last value. SUCCEEDED posts no status and only reloads the file.
            mWorkManager.getWorkInfoByIdFlow(downloadThemesWorker.id).collect { workInfo ->
                when (workInfo?.state) {
                    WorkInfo.State.RUNNING -> _downloadStatusLiveData.postValue(DownloadStatus.Downloading)
                    WorkInfo.State.FAILED -> _downloadStatusLiveData.postValue(DownloadStatus.DownloadFailed)
                    WorkInfo.State.SUCCEEDED -> loadIconsFromFile()
                    else -> {}
                }
            }
        }
    }

    /**
     * The existence check is synchronous. If the file is missing, a download starts, and its
     * success path calls this method again to do the parse.
     */
    fun loadIconsFromFile() {
        val iconFile = File(inputParams.application.filesDir, "icons/icons_v3.json")
        if (iconFile.exists()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val icons: List<IconCollection> = Gson().fromJson(
                        iconFile.readText(),
                        object : TypeToken<List<IconCollection>>() {}.type
                    )
                    // postValue is needed because this runs on the IO thread. A JSON syntax error
                    // is printed and leaves the previous icon list in place.
                    _iconCollections.postValue(icons)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
        } else {
            downloadIconsPack()
        }
    }

    /**
     * Only moves the work to the IO dispatcher. The result is whatever GetWidget returns when
     * invoked with the size, the current WidgetDb and this view model.
     */
    suspend fun resolveWidgetDb(currentWidgetDb: WidgetDb, type: WidgetSize): WidgetDb {
        return withContext(Dispatchers.IO) {
            GetWidget(type, currentWidgetDb, this@MainViewModel)()
        }
    }

    fun loadWidgetCollectionOnStart() {
        val downloadedWidgetCollectionsFile = File(
            inputParams.application.filesDir,
            "widgets/collection.json"
        )
        // The presence of widgets/collection.json under filesDir alone decides between parsing now
        // and downloading first.
        if (downloadedWidgetCollectionsFile.exists()) {
            loadWidgetCollection()
        } else {
            if (DeviceManufacturer.isLgeK200()) {
                downloadWidgetsPack()
            } else {
                downloadWidgetsWorker()
            }
        }

    }

    /**
     * The file is checked again here because the download paths call this after they succeed. If
     * the file is still absent, the state becomes Error("File Not Found").
     */
    fun loadWidgetCollection() {
        viewModelScope.launch(Dispatchers.IO) {
            val collectionJsonFile = File(
                inputParams.application.filesDir,
                "widgets/collection.json"
            )
            if (collectionJsonFile.exists()) {
                withContext(Dispatchers.IO) {
                    // Fills each collection's widgets by its tag; a StateFlow value may be set from any thread.
                    WidgetCollectionLoader(collectionJsonFile, this@MainViewModel)()
                }
            } else {
                mutableWidgetCollectionState.value = BaseState.Error("File Not Found")
            }
        }
    }

    fun requestAssetDeliveryDownload() {
        viewModelScope.launch(Dispatchers.IO) {
            val requestDownLoad = listOf(
                "on_demand_asset_widgets",
                "on_demand_asset_themes",
                "on_demand_asset_themes_2",
                "on_demand_asset_icons",
                "on_demand_asset_stickers"
            )
            // Asks OnDemandAssetManager to fetch these five named packs in one call. Nothing here
            // waits for or reports the result.
            OnDemandAssetManager.getOrCreate(inputParams.application).fetchPacks(requestDownLoad)
        }
    }

    fun loadThemeCollectionsOnStart() {
        // ThemeUtils.isCollectionCached decides between parsing the stored themes and fetching
        // them first.
        if (ThemeUtils.isCollectionCached(inputParams.application)) {
            loadThemeCollection()
        } else {
            if (DeviceManufacturer.isLgeK200()) {
                downloadThemesPack()
            } else {
                downloadThemesWorker()
            }
        }
    }

    fun loadThemeCollection() {
        // The previous job is cancelled first. It stays suspended on RxBus indefinitely, and
        // without the cancel, older jobs would keep posting their stale lists alongside the new
        // one.
        themeCollectionJob?.cancel()
        themeCollectionJob = viewModelScope.launch(Dispatchers.IO) {
            val collections = ThemeUtils.loadThemeCollections(inputParams.application)
            // Prepends "Trending", the other collections' themes ranked by their catalogue
            // downloads, and posts the list to the tabs
            val trendingCollections = LoadThemeCollection(collections, this@MainViewModel)(
                collections.flatMap { it.listTheme }.associate { it.id to it.downloads }
            )
            // This coroutine stays suspended here until the next load replaces it. themeCollections
            // gets the same list at once, then again on every event.
            RxBus.events().onStart { emit(Unit) }.collectLatest {
                // collectLatest drops a post that is still pending when a newer event arrives. The
                // list posted is always the same trendingCollections built above.
                _themeCollections.postValue(trendingCollections)
            }
        }
    }

    //Download and unzip widget image pack to app internal storage
    fun downloadWidgetsWorker() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The same DownloadAndUnzipWorker is used as for icons; "zip_file" set to true is what
        // differs between the two inputs.
        val data = Data.Builder()
            .putString("folder", "widgets")
            .putString("file", "widgets.zip")
            .putBoolean("zip_file", true)
            .build()
        val downloadThemesWorker: WorkRequest =
            OneTimeWorkRequestBuilder<DownloadAndUnzipWorker>().setInputData(data)
                .setConstraints(constraints)
                .build()
        val mWorkManager = WorkManager.getInstance(inputParams.application)
        mWorkManager.enqueue(downloadThemesWorker)
        viewModelScope.launch(Dispatchers.IO) {
            // ENQUEUED is ignored, so a job waiting for a network leaves the widget state at
            // Loading from its initial value, or at whatever was set last.
            mWorkManager.getWorkInfoByIdFlow(downloadThemesWorker.id).collect { workInfo ->
                when (workInfo?.state) {
                    WorkInfo.State.RUNNING -> mutableWidgetCollectionState.value = BaseState.Loading()
                    WorkInfo.State.FAILED -> mutableWidgetCollectionState.value = BaseState.Error(null)
                    WorkInfo.State.SUCCEEDED -> loadWidgetCollection()
                    else -> {}
                }
            }
        }
    }

    /**
     * The function is inline and T is reified, so the anonymous TypeToken below captures the
     * concrete widget type. Without that, Gson would not know the element class of the list.
     */
    suspend inline fun <reified T : WidgetType> loadWidgetDbData(
        widgetCollection: WidgetCollection,
    ) {
        withContext(Dispatchers.IO) {
            val stringBuilder = java.lang.StringBuilder()
            // The widget file path is the collection's folder joined with its widgets file name,
            // relative to filesDir.
            val file =
                File(
                    inputParams.application.filesDir,
                    widgetCollection.folder + "/" + widgetCollection.widgets
                )

            // The stream is opened before the try. A missing file throws here, so the exception
            // reaches the caller and is not printed.
            val inputStream: FileInputStream = file.inputStream()
            val bufferedReader: BufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String? = ""
            try {
                // line starts as "", so the first append adds nothing. Lines are joined without
                // their line breaks, which JSON does not need outside string values.
                while (line != null) {
                    stringBuilder.append(line)
                    line = bufferedReader.readLine()
                }
                val content: String = stringBuilder.toString()
                val listWidget: List<T>? = try {
                    Gson().fromJson<List<T>>(content, object : TypeToken<List<T>>() {}.type)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
                if (listWidget != null) {
                    // The result is written into the passed collection itself: each parsed T is
                    // mapped through toWidgetsDb. If parsing failed, listWidgetDb keeps its old
                    // value.
                    widgetCollection.listWidgetDb = listWidget.map { it.toWidgetsDb() }
                } else {
                    Exception()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The reader is closed in finally, so the stream is released whether parsing
                // succeeds, fails or throws.
                bufferedReader.close()
            }
        }
    }
}
