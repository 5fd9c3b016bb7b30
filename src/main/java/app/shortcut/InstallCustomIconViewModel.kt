/*
 * Builds a sorted list of icon shortcuts for one icon style, loads installed apps and font styles
 * when constructed, and installs the shortcuts the user picks one at a time. addShortcut and
 * addShortcuts fill a locked queue, set a pending flag and call createShortcut. createShortcut
 * takes one queued item and passes it to buildShortcut. buildShortcut calls createShortcut again
 * after an update, a skip or a failure, but not after a pin request. Once the queue is empty with
 * the flag set, it publishes ShortcutInstalled carrying selectedShortcut.
 */
package app.shortcut

import android.content.pm.PackageManager
import android.content.Context
import android.net.Uri
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.AppEvent
import app.event.RxBus
import base.BaseInput
import base.BaseViewModel
import app.prefs.SubscriptionPrefs
import app.ralvetra.AppUtils
import app.ralvetra.AssetUtils
import app.ralvetra.SettingsIntents
import app.ralvetra.ShortcutHelper
import app.ralvetra.StringUtils
import com.lanbenix.ralvetra.model.AppItem
import com.lanbenix.ralvetra.model.BaseState
import com.lanbenix.ralvetra.model.CustomShortcut
import com.lanbenix.ralvetra.model.FontStyle
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InstallCustomIconViewModel(input: BaseInput.CustomIconInput) : BaseViewModel(input) {
    private val input: BaseInput.CustomIconInput =
        input

    private val mutableShortcutState =
        MutableLiveData<BaseState<List<CustomShortcut>>>(BaseState.Loading())

    val shortcutState: LiveData<BaseState<List<CustomShortcut>>>
    get() = mutableShortcutState

    /**
     * Set to the shortcut by addShortcut and cleared by addShortcuts, so the ShortcutInstalled
     * event carries either that single shortcut or null for a batch.
     */
    private var selectedShortcut: CustomShortcut? = null

    val installedApps: StateFlow<List<AppItem>>
    get() = _installedApps

    private val _installedApps =
        MutableStateFlow<List<AppItem>>(emptyList())

    /**
     * FIFO queue read from IO coroutines and written by callers, so every access is done inside
     * synchronized on this list.
     */
    private val pendingShortcuts =
        ArrayList<CustomShortcut>()

    /**
     * Makes sure ShortcutInstalled is published once per batch, since it is cleared the first time
     * createShortcut finds the queue empty.
     */
    private var shortcutPending = false

    /**
     * Size of the last request (1 for addShortcut, list size for addShortcuts), not lowered as
     * items install.
     */
    private var shortcutCount: Int = 0

    val fontStyle: StateFlow<FontStyle?>
    get() = mutableFontStyle

    private val mutableFontStyle =
        MutableStateFlow<FontStyle?>(null)

    val fontStyles: LiveData<List<FontStyle>>
    get() = mutableFontStyles

    private val mutableFontStyles =
        MutableLiveData<List<FontStyle>>(emptyList())

    /**
     * Set to true when a batch drains; this class never sets it back to false.
     */
    val shortcutInProgress = AtomicBoolean(false)

    /**
     * Prints and swallows uncaught exceptions only in the coroutines it is attached to
     * (loadFontStyles and createShortcut).
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler()

    /**
     * Both loads are launched on IO and run at the same time, so installedApps and fontStyles
     * start empty and fill in later.
     */
    init {
        loadInstalledApps(input.application)
        loadFontStyles()
    }

    private fun loadFontStyles() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val fontStyle = StringUtils.getListFontStyle(input.application)
            mutableFontStyles.postValue(fontStyle)
        }
    }

    private fun loadInstalledApps(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Assigned from an IO thread, which a StateFlow value allows.
            _installedApps.value = AppUtils.getInstalledApps(context, PackageManager.GET_META_DATA)
        }
    }

    fun initIconData(
        iconStyle: String,
        iconColor: String,
        size: Float,
        backgroundColor: IntArray,
        customIcon: Uri?,
        customIconSize: Float
    ) {
        // Read once before launching, so every shortcut in this list gets the same subscription
        // flag.
        val isPurchased = SubscriptionPrefs.isSubscribed(input.application)
        viewModelScope.launch(Dispatchers.IO) {
            val listIcon = ArrayList<CustomShortcut>()
            try {
                // Each asset path becomes exactly one CustomShortcut.
                val listPaths = AssetUtils.listIcons(input.application, iconStyle)
                listPaths.forEach {
                    val appName = File(it).name
                    val packageNames =
                        ShortcutHelper.getPackageNamesForApp(appName)
                    // The first candidate package that is installed wins. If none is installed,
                    // appSelected is "", and the label lookup and package field both get that
                    // empty value.
                    val appSelected = packageNames.firstOrNull {
                        AppUtils.isAppInstalled(
                            input.application,
                            it,
                        )
                    } ?: ""
                    listIcon.add(
                        CustomShortcut(
                            iconStyle,
                            it,
                            iconColor,
                            size,
                            backgroundColor,
                            customIcon,
                            customIconSize,
                            appSelected,
                            isPurchased,
                            AppUtils.getAppLabel(
                                input.application,
                                appSelected
                            ),
                            appSelected
                        )
                    )
                }

            } catch (e: Throwable) {
                // A failure part way through keeps the icons already added, and the partial list
                // is still posted as Success.
                e.printStackTrace()
            }
            // The descending sort puts icons with a matched package before unmatched ones, because
            // "" compares lowest; "com.b", "", "com.a" becomes "com.b", "com.a", "".
            mutableShortcutState.postValue(
                BaseState.Success(listIcon.sortedWith(AppSelectedComparator()))
            )
        }
    }

    fun addShortcut(shortcut: CustomShortcut) {
        selectedShortcut = shortcut
        shortcutCount = 1
        // Uses the same lock as createShortcut's removal.
        synchronized(pendingShortcuts) { pendingShortcuts.add(shortcut) }
        // Set before createShortcut so the run that finds the queue empty knows to publish the
        // event.
        shortcutPending = true
        createShortcut()
    }

    fun addShortcuts(listShortcut: List<CustomShortcut>) {
        selectedShortcut = null
        shortcutCount = listShortcut.size
        synchronized(pendingShortcuts) { pendingShortcuts.addAll(listShortcut) }
        shortcutPending = true
        createShortcut()
    }

    // takes the selected app and creates the app shortcut that makes that apps icon on the home screen
    private suspend fun buildShortcut(
        context: Context,
        shortcut: CustomShortcut
    ) = withContext(Dispatchers.IO) {
        // gets the apps correct launch intent
        val launchIntent =
            context.packageManager.getLaunchIntentForPackage(shortcut.appSelected) ?: return@withContext createShortcut()
        // makes an intent that opens that app
        val intent = ShortcutHelper.launcherIntent(launchIntent.component)
        try {
            //checks if the device supports pinned shortcuts
            if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return@withContext createShortcut()
            // The label is restyled with the selected font if one is set, and the same text is
            // given to the confirmation broadcast.
            val label =
                mutableFontStyle.value?.getTextStyle(shortcut.iconLabel)
                    ?: shortcut.iconLabel
            // The package name serves as the shortcut id, so a second shortcut for the same app
            // goes to the hasShortcut branch.
            val shortcutInfo = ShortcutHelper.buildShortcut(
                context = context,
                shortcutId = shortcut.appSelected,
                shortcutLabel = label,
                iconBitmap = shortcut.getIconCompat(context),
                shortcutIntent = intent,
            )
            // An existing shortcut is updated with no user prompt, and the chain moves on at once.
            if (ShortcutHelper.hasShortcut(context, shortcut.appSelected)) {
                ShortcutManagerCompat.addDynamicShortcuts(
                    context,
                    listOf(shortcutInfo)
                )
                createShortcut()
            }else{
                // asks the user to confirm the pinned shortcut
                ShortcutManagerCompat.requestPinShortcut(
                    context,
                    shortcutInfo,
                    SettingsIntents.shortcutBroadcast(context, label).intentSender
                )
            }

        } catch (e: Exception) {
            // A failure on one item is logged and the queue keeps going.
            e.printStackTrace()
            createShortcut()
        }
    }

    //takes the top shortcut from the list and calls buildShortcut on it, once no shortcuts are left it posts an event
    fun createShortcut() {
        // Each call starts a new coroutine, so the chain built through buildShortcut does not grow
        // the call stack.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Each call handles at most one queued shortcut, and the item is removed before
            // buildShortcut runs.
            val shortcut = synchronized(pendingShortcuts) { pendingShortcuts.removeFirstOrNull() }
            if (shortcut == null) {
                // An empty queue with no batch started does nothing, so extra calls are harmless.
                if (shortcutPending) {
                    shortcutPending = false
                    shortcutInProgress.set(true)
                    RxBus.publish(
                        AppEvent.ShortcutInstalled(getSelectedShortcut())
                    )
                }
            } else {
                buildShortcut(input.application, shortcut)
            }
        }
    }

    // sorts by selected package name, descending
    private class AppSelectedComparator : Comparator<CustomShortcut> {
        override fun compare(o1: CustomShortcut, o2: CustomShortcut): Int {
            // Swapping o1 and o2 reverses natural String order, for example "b" before "a".
            return compareValues(o2.appSelected, o1.appSelected)
        }
    }

    private class CoroutineErrorHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }

    }

    fun getSelectedFontStyle(): FontStyle? = mutableFontStyle.value

    fun getShortcutCount(): Int = shortcutCount

    /**
     * Overwrites the count from addShortcut or addShortcuts with no check against the queue.
     */
    fun setShortcutCount(count: Int) {
        shortcutCount = count
    }

    fun setSelectedFontStyle(selected: FontStyle?) {
        mutableFontStyle.value = selected
    }

    fun setSelectedShortcut(selected: CustomShortcut?) {
        this.selectedShortcut = selected
    }

    fun getSelectedShortcut(): CustomShortcut? = selectedShortcut
}
