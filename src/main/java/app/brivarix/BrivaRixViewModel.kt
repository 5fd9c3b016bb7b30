/*
 * Loads icon images from a cached folder into shortcut items, marks which of them are already
 * pinned on the launcher, and installs them as pinned launcher shortcuts one at a time.
 * loadDataFolder builds and sorts the items into dataFolderItems, then checkIconInstalled compares
 * them with the pinned shortcuts and the stored install records and posts the result to
 * iconsState. installIcon and installAllIcons store install records, fill the installedItems queue
 * and start installNextShortcut, which hands each head item to createShortcut until the queue is
 * empty. collectIcon and loadIconsCollected track a pipe-separated list of collected icon names
 * against the number of icons in the folder. Subclasses supply the current collection and react to
 * completion and icon changes.
 */
package app.brivarix

import android.content.pm.PackageManager
import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseInput
import base.BaseViewModel
import app.event.AppEvent
import app.event.RxBus
import app.extensions.themeRepository
import app.repository.IconCollectionRepository
import app.repository.InstalledIconRepository
import app.ralvetra.AppUtils
import app.ralvetra.BitmapLoader
import app.ralvetra.SettingsIntents
import app.ralvetra.ShortcutHelper
import app.ralvetra.StringUtils
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.data.model.IconCollectionDb
import com.lanbenix.ralvetra.data.model.IconInstalled
import com.lanbenix.ralvetra.model.AppItem
import com.lanbenix.ralvetra.model.BaseState
import com.lanbenix.ralvetra.model.FontStyle
import com.lanbenix.ralvetra.model.ShortcutItem
import com.lanbenix.ralvetra.model.getIconCompat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BrivaRixViewModel(
    private val input: BaseInput.BrivaRixInput
) : BaseViewModel(input) {
    /**
     * Set only by installIcon and sent with the InstallSuccess event; installAllIcons leaves the
     * previous value in place.
     */
    var currentPath: String = ""
    /**
     * Queue of items still waiting for a shortcut; installNextShortcut removes the head before
     * handling it.
     */
    private val installedItems = arrayListOf<ShortcutItem>()
    /**
     * Sorted items from the last loadDataFolder; checkIconInstalled does nothing while this is
     * empty.
     */
    private val dataFolderItems = arrayListOf<ShortcutItem>()
    private val selectedItems = arrayListOf<ShortcutItem>()

    private val iconRepository = InstalledIconRepository(input.baseApplication)
    val collectionRepository = IconCollectionRepository(input.baseApplication)

    /**
     * Stays Loading until either an empty folder or applyInstalledStatus posts Success.
     */
    val iconsState =
        MutableLiveData<BaseState<List<ShortcutItem>>>(BaseState.Loading())
    val iconsStateLiveData: LiveData<BaseState<List<ShortcutItem>>>
        get() = iconsState

    private val installedAppsFlow = MutableStateFlow<List<AppItem>>(emptyList())
    val installedApps: Flow<List<AppItem>>
        get() = installedAppsFlow

    /**
     * Number of non-preview files in the loaded folder; collectIcon treats the collection as
     * complete when the collected name count reaches it.
     */
    private var targetCount = 0
    /**
     * True from the start of an install run until the queue runs empty, so InstallSuccess is
     * published once per run.
     */
    private var installing = false
    private var installCount = 0

    /**
     * Pipe-separated names of collected icons, filled from the repository by loadIconsCollected.
     */
    private var collectionPath = MutableLiveData("")
    val iconsCollected: LiveData<String>
        get() = collectionPath

    val collectionLiveData = MutableLiveData<IconCollectionDb?>(null)

    /**
     * Starts from the billing check and is only ever raised to true by this class.
     */
    private val premiumState = MutableStateFlow(BaseBillingActivity.hasAnyProduct())

    private val fontStylesLiveData = MutableLiveData<List<FontStyle>>(emptyList())
    private val selectedFontStyle = MutableLiveData<FontStyle?>(null)

    /**
     * Coroutines launched with this handler pass their uncaught exceptions to handleException,
     * which prints the stack trace.
     */
    private val errorHandler = ErrorHandler(CoroutineExceptionHandler)

    private class ErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    val premiumFlow: Flow<Boolean> = premiumState
    /**
     * Set to true each time an install run finishes.
     */
    val adShown = AtomicBoolean(false)

    val fontStyles: LiveData<List<FontStyle>> = fontStylesLiveData

    val currentFontStyle: LiveData<FontStyle?> = selectedFontStyle

    init {
        loadFontStyles()
    }

    suspend fun checkIconInstalled() {
        withContext(Dispatchers.Default) {
            if (dataFolderItems.isEmpty()) return@withContext
            // 4: pinned shortcuts
            val appInfoList = ShortcutManagerCompat.getShortcuts(input.baseApplication, 4)
            // Install records whose package is not the id of any pinned shortcut are dropped
            // before the per-item match.
            val iconsInstalled = iconRepository.fetchInstalled().filter { iconInstalled ->
                appInfoList.any { it.id == iconInstalled.packageName }
            }
            applyInstalledStatus(dataFolderItems, appInfoList, iconsInstalled)
        }
    }

    private fun applyInstalledStatus(
        iconItems: List<ShortcutItem>,
        appInfoList: List<ShortcutInfoCompat>,
        iconsInstalled: List<IconInstalled>
    ) {
        // An item counts as installed only when a pinned shortcut's id equals its appSelected and
        // a record has the same package and icon name. For example, with items (x, a1) and (x,
        // b1), record (x, b1) and shortcut x pinned, only the second is marked installed.
        iconItems.forEach { iconItem ->
            iconItem.isInstalled =
                appInfoList.any { it.id == iconItem.appSelected } && iconsInstalled.any {
                    it.packageName == iconItem.appSelected && it.iconName == iconItem.iconNameWithId
                }
        }
        iconsState.postValue(BaseState.Success(iconItems))
    }

    fun collectIcon(
        shortcutItem: ShortcutItem
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // With a stored value of "|cat" and a new name "dog", path becomes "|cat|dog" and the
            // filter leaves [cat, dog], a count of 2; blank pieces from a leading bar or an empty
            // value are not counted.
            val path = "${collectionPath.value.orEmpty()}|${shortcutItem.name}"
            val listCollected = path.split("|").filter { it.isNotBlank() }
            // On reaching the target, the new path is not saved; otherwise the current collection
            // is saved with it, and nothing is saved when there is no current collection.
            if (listCollected.size == targetCount) {
                onCollectionComplete()
            } else {
                getCurrentCollection()?.let {
                    collectionRepository.insertIconCollection(it.copy(iconsCollected = path))
                }
            }
        }
    }

    abstract fun getCurrentCollection(): IconCollectionDb?
    abstract fun onCollectionComplete()

    /**
     * Every early exit and every exception calls installNextShortcut, so a bad item does not stop
     * the queue.
     */
    private suspend fun createShortcut(context: Context, shortcutItem: ShortcutItem) {
        val intentMainApp =
            context.packageManager.getLaunchIntentForPackage(shortcutItem.appSelected) ?: run {
                installNextShortcut()
                return
            }
        val shortCutIntent = ShortcutHelper.launcherIntent(intentMainApp.component)
        try {
            if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                installNextShortcut()
                return
            }
            // The selected font style, if any, restyles the label; otherwise the plain app name is
            // used.
            val textStyle =
                currentFontStyle.value?.getTextStyle(shortcutItem.appName) ?: shortcutItem.appName
            val icon = shortcutItem.getIconCompat(context)
            val shortCutInfo = ShortcutHelper.buildShortcut(
                context, shortcutItem.appSelected, textStyle, icon, shortCutIntent
            )

            // An existing shortcut for the package is updated in place and the queue moves on at
            // once. A new one is requested with a callback intent carrying the label, and this
            // branch does not advance the queue.
            if (ShortcutHelper.hasShortcut(context, shortcutItem.appSelected)) {
                ShortcutManagerCompat.updateShortcuts(context, listOf(shortCutInfo))
                installNextShortcut()
            } else {
                val pinnedShortcutCallbackIntent =
                    SettingsIntents.shortcutBroadcast(context, textStyle)
                ShortcutManagerCompat.requestPinShortcut(
                    context,
                    shortCutInfo,
                    pinnedShortcutCallbackIntent.intentSender
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            installNextShortcut()
        }
    }

    /**
     * Turns each file in the cached folder, except the preview image, into a ShortcutItem, then
     * refreshes the installed flags.
     */
    fun loadDataFolder(idCollection: String, path: String, context: Context, previewName: String) {
        viewModelScope.launch(Dispatchers.Default + errorHandler) {
            withContext(Dispatchers.Default) {
                val file = AppUtils.resolveCachedFile(context, path)
                // A missing folder posts an empty Success list and leaves dataFolderItems and
                // targetCount unchanged.
                if (!file.exists()) {
                    iconsState.postValue(BaseState.Success(emptyList()))
                    return@withContext
                }
                val listData = arrayListOf<ShortcutItem>()
                BitmapLoader.listFiles(file).forEach { file ->
                    if (file.name == previewName) return@forEach
                    // The lower-cased file name maps to candidate packages, and the first
                    // installed candidate is chosen. For candidates [p1, p2] with only p2
                    // installed, p2 is used; with none installed, the package is empty.
                    val appName = file.name.lowercase(Locale.ROOT)
                    val packageNames = ShortcutHelper.getPackageNamesForApp(appName)
                    val packageName = if (packageNames.isNotEmpty()) {
                        packageNames.firstOrNull { AppUtils.isAppInstalled(context, it) }.orEmpty()
                    } else {
                        ""
                    }
                    val name = AppUtils.getAppLabel(input.baseApplication, packageName)
                    listData.add(
                        ShortcutItem(
                            idCollection,
                            file.name,
                            file.path,
                            packageName,
                            name,
                            packageName
                        )
                    )
                }
                // Items already flagged as selected are added to the selection.
                selectedItems.addAll(listData.filter { it.isSelected })
                // Files with no installed app still count towards the target.
                targetCount = listData.size
                dataFolderItems.clear()
                dataFolderItems.addAll(listData.sortedWith(ShortcutItemComparator()))
                checkIconInstalled()
            }
        }
    }

    /**
     * Sorts by appSelected in descending order, so "com.b" comes before "com.a", and items with an
     * empty package come last.
     */
    private class ShortcutItemComparator : Comparator<ShortcutItem> {
        override fun compare(o1: ShortcutItem, o2: ShortcutItem): Int {
            return compareValues(o2.appSelected, o1.appSelected)
        }
    }

    /**
     * Keeps collecting for the life of viewModelScope. A null emission is posted but leaves the
     * collected path as it was, and an applied collection switches premium on.
     */
    fun loadIconsCollected(idCollection: String) {
        viewModelScope.launch(Dispatchers.Default) {
            collectionRepository.observeCollectionById(idCollection).collect {
                collectionLiveData.postValue(it)
                if (it != null) {
                    if (it.isApplied) {
                        premiumState.value = true
                    }
                    collectionPath.postValue(it.iconsCollected)
                }
            }
        }
    }

    /**
     * Publishes the installed apps, read with GET_META_DATA, through installedApps.
     */
    fun loadInstalledApps(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            val apps = AppUtils.getInstalledApps(context, PackageManager.GET_META_DATA)
            installedAppsFlow.value = apps
        }
    }

    private fun loadFontStyles() {
        viewModelScope.launch(Dispatchers.Default + errorHandler) {
            fontStylesLiveData.postValue(StringUtils.getListFontStyle(input.baseApplication))
        }
    }

    /**
     * An install record (icon name per package) is stored for each selected item first, so the
     * item shows as installed once its shortcut is pinned. After that the queue starts.
     */
    open fun installAllIcons() {
        // The count is taken before the queue drains. The queue gets every selected item, and
        // selectedItems itself is kept.
        installCount = selectedItems.size
        installedItems.addAll(selectedItems)
        installing = true
        viewModelScope.launch(errorHandler) {
            withContext(Dispatchers.Default) {
                val iconsInstalled = selectedItems.map {
                    IconInstalled(
                        it.iconNameWithId, it.appSelected
                    )
                }
                iconRepository.insertAllInstalled(iconsInstalled)
            }
            // Runs only after withContext returns, so the records exist before the first shortcut
            // is requested.
            installNextShortcut()
        }
    }

    /**
     * Single-icon install: a queue of one, with the item's path kept for the InstallSuccess event.
     */
    fun installIcon(shortcutItem: ShortcutItem) {
        try {
            installCount = 1
            currentPath = shortcutItem.path
            installedItems.add(shortcutItem)
            installing = true
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val iconInstalled = IconInstalled(
                    shortcutItem.iconNameWithId, shortcutItem.appSelected
                )
                // The record is written before the queue starts, matching the order used by
                // installAllIcons.
                iconRepository.insertInstalled(iconInstalled)
            }
            installNextShortcut()
        }
    }

    /**
     * Handles the head of the queue. The item is removed before createShortcut runs.
     */
    fun installNextShortcut() {
        viewModelScope.launch(Dispatchers.Default + errorHandler) {
            val next = installedItems.firstOrNull()
            if (next == null) {
                // With an empty queue outside an install run, nothing happens. Otherwise the run
                // ends, the event reports installCount and currentPath, and the installed flags
                // are refreshed.
                if (installing) {
                    installing = false
                    adShown.set(true)
                    RxBus.publish(
                        AppEvent.InstallSuccess(
                            installCount, currentPath
                        )
                    )
                    checkIconInstalled()
                }
                return@launch
            }
            installedItems.remove(next)
            createShortcut(input.baseApplication, next)
        }
    }

    fun selectItem(shortcutItem: ShortcutItem) {
        // Removing first and re-adding only when selected keeps a single entry per item, and a
        // reselected item moves to the end.
        selectedItems.remove(shortcutItem)
        if (shortcutItem.isSelected) {
            selectedItems.add(shortcutItem)
        }
        viewModelScope.launch {
            checkIconInstalled()
        }
    }

    fun selectFont(style: FontStyle?) {
        selectedFontStyle.postValue(style)
    }

    /**
     * Can only raise premium to true, never clear it.
     */
    open fun refreshPremiumState() {
        if (BaseBillingActivity.hasAnyProduct()) {
            premiumState.value = true
        }
    }

    fun reloadIcons() {
        // Deducts 500 coins, then calls onCollectionComplete and onIconsChanged in that order.
        input.baseApplication.themeRepository.let { it.coins -= 500 }
        onCollectionComplete()
        onIconsChanged()
    }

    abstract fun onIconsChanged()
}
