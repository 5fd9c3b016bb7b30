/*
 * Drives a theme detail screen. On construction it finds the theme's cached wallpaper, loads its
 * icon folder and parses a widgets JSON file, and exposes these through LiveData. The purchase
 * flags are StateFlows seeded from billing, and they are set to true when any product is owned or
 * when the wallpaper is already stored. unlockAllFlow combines those flags with the stored widgets
 * to tell whether the whole theme is unlocked. unlockAll writes the collection, the wallpaper and
 * the parsed widgets, but it only sees what loadThemeData and loadWidgetData have already posted.
 */
package themedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.brivarix.BrivaRixViewModel
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.data.model.IconCollectionDb
import com.lanbenix.ralvetra.data.model.WallpaperDB
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.BaseState
import com.lanbenix.ralvetra.model.ThemeItem
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.WallpaperRepository
import app.repository.WidgetRepository
import app.ralvetra.BitmapLoader
import app.ralvetra.AppUtils
import base.BaseInput.BrivaRixInput.ThemeDetailsInput
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.lang.reflect.Type

class ThemeDetailsViewModel(
    private val input: ThemeDetailsInput
) : BrivaRixViewModel(input) {

    private val widgetRepository = WidgetRepository(input.application)
    private var wallpaperRepository = WallpaperRepository(input.application)

    private val selectedWallpaper = MutableLiveData<File?>(null)
    private val widgetsState = MutableLiveData<BaseState<List<WidgetDb>>>(BaseState.Loading())

    val wallpaperFile: LiveData<File?>
        get() = selectedWallpaper

    /**
     * After the parent refresh, owning any billing product forces both flags to true; otherwise
     * they keep their current values.
     */
    override fun refreshPremiumState() {
        super.refreshPremiumState()
        if (BaseBillingActivity.hasAnyProduct()) {
            purchasedState.value = true
            iconPurchasedState.value = true
        }
    }

    fun loadThemeData(themeItem: ThemeItem) {
        // Runs on IO, so postValue is used. It picks the first cached file whose name starts with
        // "wallpaper", ignoring case (for example "Wallpaper.jpg"). collectLatest then keeps
        // watching that path for the scope's lifetime, so a stored record turns purchasedState
        // true, and a later null does not reset it.
        viewModelScope.launch(Dispatchers.IO) {
            // Find the wallpaper file in the theme folder
            val themeCacheDir = AppUtils.resolveCachedFile(input.application, themeItem.folder)
            val files = BitmapLoader.listFiles(themeCacheDir)
                .filter { it.name.startsWith("wallpaper", ignoreCase = true) }
            // If no file matches, selectedWallpaper stays null and unlockAll skips the wallpaper.
            if (files.isNotEmpty()) {
                selectedWallpaper.postValue(files.first())
                wallpaperRepository.observeWallpaperByPath(files.first().path).collectLatest {
                    if (it != null) {
                        purchasedState.value = true
                    }
                }
            }
        }
    }

    private fun loadWidgetData(themeItem: ThemeItem) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                val file = AppUtils.resolveCachedFile(input.application, themeItem.folder + "/widgets/widgets.json")
                // A missing widgets file is treated as a theme with no widgets, so
                // requiredInstalled in unlockAllFlow becomes true.
                if (!file.exists()) {
                    widgetsState.postValue(BaseState.Success(emptyList()))
                    return@withContext
                }

                withContext(Dispatchers.IO) {
                    val reader: BufferedReader
                    reader = BufferedReader(
                        InputStreamReader(FileInputStream(file))
                    )
                    try {
                        // Starting from "" makes the first append a no-op; each later line is
                        // appended until readLine returns null, with line breaks dropped, which
                        // JSON parsing tolerates.
                        var mLine: String? = ""
                        val stringBuilder = StringBuilder()
                        while (mLine != null) {
                            stringBuilder.append(mLine)
                            mLine = reader.readLine()
                        }
                        val strJson = stringBuilder.toString()
                        val gson = Gson()
                        // The TypeToken keeps the generic List type available to Gson at runtime.
                        val type: Type = object : TypeToken<List<WidgetDb?>?>() {}.type

                        // Malformed JSON yields null here instead of reaching the outer catch;
                        // Gson also returns null for empty input.
                        val result = try {
                            gson.fromJson<List<WidgetDb?>?>(strJson, type)
                        } catch (ex: JsonSyntaxException) {
                            ex.printStackTrace()
                            null
                        }

                        if (result != null) {
                            widgetsState.postValue(BaseState.Success(result as List<WidgetDb>))
                        } else {
                            widgetsState.postValue(
                                BaseState.Error(Exception().message.toString())
                            )
                        }
                    } catch (e: Exception) {
                        // Covers read failures. The finally block closes the reader on every path.
                        e.printStackTrace()
                        widgetsState.postValue(BaseState.Error(e.message.toString()))
                    } finally {
                        reader.close()
                    }
                }
            }
        }
    }

    /**
     * Declared before init, so it already exists when the coroutine in loadThemeData assigns it.
     */
    val purchasedState = MutableStateFlow(BaseBillingActivity.hasAnyProduct())

    val iconPurchasedState = MutableStateFlow(BaseBillingActivity.hasAnyProduct())

    // True only when every widget of the theme is already stored and both other flags are set
    val unlockAllFlow = combine(
        purchasedState,
        widgetRepository.observeWidgetsFlow(),
        premiumFlow
    ) { purchased, installedWidgets, hasIconAccess ->
        val requiredWidgets = when (val state = widgetsState.value) {
            is BaseState.Success -> state.data
            else -> null
        }

        // Every parsed widget needs a stored widget with the same idWidget; for example, required
        // ids [1,2] against stored [1] gives false. While widgetsState is Loading or Error the
        // check passes. widgetsState is read only when one of the combined flows emits, so a later
        // parse result counts from the next emission.
        val requiredInstalled = requiredWidgets?.all { required ->
            installedWidgets.any { it.idWidget == required.idWidget }
        } ?: true

        purchased && requiredInstalled && hasIconAccess
    }

    fun unlockAll() {
        // Marks the icon collection bought, stores the wallpaper as applied, and stores each
        // parsed widget with isBought = true. Each write launches its own coroutine, so no order
        // among them is guaranteed.
        onCollectionComplete()

        selectedWallpaper.value?.let {
            addWallpaperDb(
                WallpaperDB(
                    path = it.path,
                    isApplied = true
                )
            )
        }

        widgetsResult.value.let {
            if (it is BaseState.Success) {
                it.data?.forEach { widgetDb ->
                    val unlocked = widgetDb.copy(isBought = true)
                    unlockWidget(unlocked)
                }
            }
        }
    }

    fun unlockWallpaper(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            wallpaperRepository.unlockWallpaper(path)
        }
    }

    fun unlockWidget(widget: WidgetDb) {
        // Uses the scope's default dispatcher, unlike the other writes, which switch to IO.
        viewModelScope.launch {
            widgetRepository.insertWidget(widget)
        }
    }


    fun addWallpaperDb(wallpaperDB: WallpaperDB) {
        viewModelScope.launch(Dispatchers.IO) {
            wallpaperRepository.insertWallpaper(wallpaperDB)
        }
    }

    /**
     * Returns null without a themeItem; the icons folder is the theme folder plus "/icons", as in
     * onCollectionComplete and init.
     */
    override fun getCurrentCollection(): IconCollectionDb? {
        input.themeItem?.let {
            return IconCollectionDb(
                idCollection = it.id,
                name = it.name,
                thumb = it.iconPreview,
                folder = it.folder + "/icons"
            )
        }
        return null
    }

    override fun installAllIcons() {
        // currentPath becomes the theme folder, a slash and the preview name, or an empty string
        // when there is no theme, before the parent installs.
        currentPath = (input.themeItem?.let { it.folder + "/" + it.iconPreview } ?: "")
        super.installAllIcons()
    }

    override fun onCollectionComplete() {
        viewModelScope.launch(Dispatchers.IO) {
            input.themeItem?.let {
                val collectionRepository = collectionRepository
                val collection = IconCollectionDb(
                    idCollection = it.id,
                    name = it.name,
                    thumb = it.iconPreview,
                    folder = it.folder + "/icons"
                )
                // Stores the same collection that getCurrentCollection builds, from an IO
                // coroutine.
                collectionRepository.buyCollection(collection)
            }
        }
    }

    val widgetsResult: LiveData<BaseState<List<WidgetDb>>> = widgetsState

    val widgetsFlow: LiveData<List<WidgetDb>>
        get() = widgetRepository.observeWidgets()

    /**
     * Runs after every property declared above it, so the flows and LiveData exist before the
     * loaders post to them. loadInstalledApps runs even when there is no theme.
     */
    init {
        input.themeItem?.let {
            loadThemeData(it)
            loadDataFolder(
                idCollection = it.id,
                path = it.folder + "/icons",
                context = input.application,
                previewName = it.iconPreview
            )
            loadWidgetData(it)
            loadIconsCollected(it.id)
        }
        loadInstalledApps(input.application)
    }

    override fun onIconsChanged() = Unit

    fun saveWidget(widget: WidgetDb, widgetSize: WidgetSize, onSuccess: (WidgetDb) -> Unit) {
        // If a widget with this idWidget is stored, only the chosen size's data is passed and the
        // other two are null; for example, MEDIUM passes (null, widgetMediumData, null).
        viewModelScope.launch(Dispatchers.IO) {
            val found = widgetRepository.findWidgetById(widget.idWidget)
            if (found != null) {
                var s: String? = null
                var m: String? = null
                var b: String? = null
                when (widgetSize) {
                    WidgetSize.SMALL -> s = widget.widgetSmallData
                    WidgetSize.MEDIUM -> {
                        m = widget.widgetMediumData
                    }
                    WidgetSize.BIG -> b = widget.widgetBigData
                }

                widgetRepository.updateWidgetSizeData(widget, s, m, b)

                launch(Dispatchers.Main) {
                    onSuccess(widget)
                }
            } else {
                // For a new widget, the id returned by the insert is written back onto the object
                // before onSuccess receives it.
                widget.id = widgetRepository.insertWidget(widget)
                // onSuccess runs on Main in both branches, after the repository call has finished.
                launch(Dispatchers.Main) {
                    onSuccess(widget)
                }
            }
        }
    }


}
