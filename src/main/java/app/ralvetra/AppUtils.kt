/*
 * Collects stateless helpers for device state (location, network, Wi-Fi, Bluetooth, battery,
 * brightness, storage, system bar sizes), file lookup through OnDemandAssetManager, and app-level
 * actions such as sharing, feedback mail, rating prompts and rewarded ads. Widget pinning runs in
 * a fixed order: addWidget checks the SDK level and canRequestPinWidget, then requestPinWidget
 * maps the size to a receiver through getWidgetComponent. Either path falls back to
 * HowToGetWidgetActivity when pinning is unavailable or rejected. getInstalledApps does its
 * package queries on the IO dispatcher. CombinedLiveData is the only part that keeps state, and it
 * keeps it per instance.
 */
package app.ralvetra

import android.app.Activity
import android.app.ActivityManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.extensions.themeRepository
import app.extensions.isPortrait
import app.extensions.makeToastFromResource
import app.rating.QuestDialog
import app.res.Resources2
import app.widget.WidgetUtils
import com.lanbenix.adsmodule.AdsBuilder
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.AppItem
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.model.widget.toInt
import com.lanbenix.ralvetra.receiver.BigWidget
import com.lanbenix.ralvetra.receiver.MediumWidget
import com.lanbenix.ralvetra.receiver.SmallWidget
import com.lanbenix.ralvetra.ui.howtouse.widget.HowToGetWidgetActivity
import com.lanbenix.ralvetra.ui.widget.success.AddWidgetSuccessActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Declares no fields, so every call depends only on its arguments and on current system state.
 */
object AppUtils {

    // region Service & File Helpers
    @JvmStatic
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        // A service counts as running only when both its class name and the caller's own process
        // id match, so the same class running in another process returns false; Integer.MAX_VALUE
        // asks for the list without a size cap.
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Integer.MAX_VALUE).any {
            it.service.className == serviceClass.name && it.pid == android.os.Process.myPid()
        }
    }

    // Tries the asset manager's locations first, then the path as given, then falls back to filesDir.
    @JvmStatic
    fun resolveCachedFile(context: Context, path: String): File {
        // getOrCreate is called again for each lookup, and the order sets priority: widget, theme,
        // secondary theme, icon, the raw path, then filesDir. The last fallback is returned
        // without an existence check, so if "bg.png" is found nowhere the result is File(filesDir,
        // "bg.png") and may not exist.
        return OnDemandAssetManager.getOrCreate(context).getWidgetFile(path)
            ?.takeIf { it.exists() }
            ?: OnDemandAssetManager.getOrCreate(context).getThemeFile(path)
                ?.takeIf { it.exists() }
            ?: OnDemandAssetManager.getOrCreate(context).getSecondaryThemeFile(path)
                ?.takeIf { it.exists() }
            ?: OnDemandAssetManager.getOrCreate(context).getIconFile(path)
                ?.takeIf { it.exists() }
            ?: File(path).takeIf { it.exists() }
            ?: File(context.filesDir, path)
    }

    /**
     * Follows the same pattern as resolveCachedFile but consults only the sticker location before
     * the raw path; the filesDir result may also point at a missing file.
     */
    @JvmStatic
    fun resolveFile(context: Context, path: String): File {
        return OnDemandAssetManager.getOrCreate(context).getStickerFile(path)
            ?.takeIf { it.exists() }
            ?: File(path).takeIf { it.exists() }
            ?: File(context.filesDir, path)
    }
    // endregion

    // region System Utilities
    fun isGpsEnabled(context: Context): Boolean {
        // Reports only the GPS provider, so location available solely through network providers
        // still returns false.
        return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isMobileDataEnabled(context: Context): Boolean {
        // Reads the secure "mobile_data" setting; if the key is absent, the default of 1 makes
        // this report enabled.
        return android.provider.Settings.Secure.getInt(
            context.contentResolver,
            "mobile_data",
            1
        ) == 1
    }

    fun isInternetConnected(context: Context): Boolean {
        // Each nested let returns early only when the whole chain is non-null: a service, an
        // active network and its capabilities. A missing link at any step falls through to false.
        // Having the INTERNET capability does not mean the network has been validated.
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)?.let { cm ->
            cm.activeNetwork?.let { net ->
                cm.getNetworkCapabilities(net)?.let { cap ->
                    return cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
            }
        }
        return false
    }
    // endregion

    // widget utils
    fun canRequestPinWidget(context: Context, manager: AppWidgetManager): Boolean {
        // Pin requests need API 26, and Vivo devices are always refused, whatever the launcher
        // reports.
        if (!isAtLeastOreo()) return false
        if (DeviceManufacturer.isVivo()) return false

        return if (WidgetPermissionHelper.isPermissionCheckRequired()) {
            // When a permission check is required, the app op must not be denied and the launcher
            // must still support pin requests; the op check runs first, so the manager is not
            // asked when the op is denied.
            !WidgetPermissionHelper.isOpDenied(context, 10017) && manager.isRequestPinAppWidgetSupported
        } else {
            manager.isRequestPinAppWidgetSupported
        }
    }

    fun isWifiEnabled(context: Context): Boolean {
        // Reports whether the Wi-Fi radio is on, not whether a network is connected.
        return (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
    }

    fun shareApp(activity: Activity, callback: () -> Unit) {
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(Resources2.Text.app_name))
            val playStoreLink =
                "https://play.google.com/store/apps/details?id=com.lanbenix.ralvetra"
            putExtra(
                Intent.EXTRA_TEXT,
                "\nLet me recommend you this application\n\n$playStoreLink".trimIndent()
            )
        }
        activity.startActivity(Intent.createChooser(sharingIntent, "Choose one"))
        // Runs as soon as the chooser is started, not after the user picks a target or actually
        // shares.
        callback.invoke()
    }

    fun addWidget(context: Context, widgets: WidgetDb, size: WidgetSize) {
        // Below Oreo, and whenever the check or the request throws, control falls through to the
        // how-to screen.
        if (AppUtils.isAtLeastOreo()) {
            try {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                if (AppUtils.canRequestPinWidget(context, appWidgetManager)) {
                    requestPinWidget(context, widgets, size)
                    // Returns here because requestPinWidget already opens the how-to screen itself
                    // when the launcher rejects the request; without this return that screen would
                    // open twice.
                    return
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        context.startActivity(Intent(context, HowToGetWidgetActivity::class.java))
    }

    fun requestPinWidget(context: Context, db: WidgetDb, size: WidgetSize) {
        val widget = getWidgetComponent(context, size)
        // The success activity receives the widget record and the size as an int through these
        // extras once the launcher confirms the pin.
        val successIntent = Intent(context, AddWidgetSuccessActivity::class.java).apply {
            action = "lanbenix.ralvetra.WIDGET_ACCEPTED"
            putExtra("widget_db", db)
            putExtra("WIDGET_SIZE", size.toInt())
        }

        // Uses a fixed request code of 0 with FLAG_UPDATE_CURRENT, so a newer pin request replaces
        // the extras of any earlier pending success intent rather than adding a second one.
        val success = PendingIntent.getActivity(
            context, 0, successIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Samsung gets a null preview bundle, leaving the launcher to show its default preview;
        // other devices get RemoteViews built from the stored preview path for the requested size.
        val preview = if (DeviceManufacturer.isSamsung()) {
            null
        } else {
            val previewPath = db.getPreviewPath(size)
            Bundle().apply {
                putParcelable(
                    AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                    WidgetUtils.createPreviewRemoteViews(context, previewPath)
                )
            }
        }

        val appWidgetManager = AppWidgetManager.getInstance(context)
        // requestPinAppWidget returns false when the launcher will not accept the request, and
        // that case is routed to the how-to screen.
        if (!appWidgetManager.requestPinAppWidget(widget, preview, success)) {
            context.startActivity(Intent(context, HowToGetWidgetActivity::class.java))
        }
    }

    fun runOnMainThread(callback: () -> Unit) {
        // Always posts through a new main-looper Handler, even when called on the main thread, so
        // the callback runs after the current message finishes.
        Handler(Looper.getMainLooper()).post {
            callback.invoke()
        }
    }

    fun runIfOnline(context: Context, onAvailable: () -> Unit) {
        // Checks connectivity once, synchronously; when offline, onAvailable is never called and
        // only a short toast appears.
        if (isInternetConnected(context)) {
            onAvailable.invoke()
        } else {
            context.makeToastFromResource(Resources2.Text.no_internet_connection, Toast.LENGTH_SHORT).show()
        }
    }

    fun showFeedbackDialog(context: Context, onFeedbackCompleted: () -> Unit) {
        val repository = context.themeRepository
        // When rating should not be shown, the method returns without invoking
        // onFeedbackCompleted, so callers must not rely on that callback to continue their flow.
        if (!repository.shouldShowRating()) return

        QuestDialog.create(context, "com.lanbenix.ralvetra") {
            // The flag is cleared only when the dialog's completion block runs, so a prompt that
            // never reaches it can be offered again later.
            context.themeRepository.setShouldShowRating(false)
            onFeedbackCompleted.invoke()
        }
            .setDrawables(
                Resources2.Drawable2.rating_header,
                Resources2.Drawable2.rating_star_filled,
                Resources2.Drawable2.rating_star_empty
            )
            .setButtonTint(
                ContextCompat.getColorStateList(
                    context,
                    Resources2.Color2.rating_button_tint
                )
            )
            .setPositiveText(null)
            .setNegativeText(null)
            .setTextColor(ContextCompat.getColor(context, Resources2.Color2.rating_text))
            .setBackgroundColor(Color.WHITE)
            .setCancelable(false)
            .show()
    }

    fun showRewardedAd(activity: Activity, callback: () -> Unit) {
        // The reward callback fires only on onRewardedVideoCompleted; closing the ad early grants
        // nothing but still triggers a reload for the next attempt.
        if (AdsBuilder.getInstance().isRewardedAdReady()) {
            AdsBuilder.getInstance()
                .showRewardedAd(activity, object : AdsBuilder.RewardedAdListener {
                    override fun onRewardedAdClosed() {
                        AdsBuilder.getInstance().reloadRewardedAd(activity)
                    }

                    override fun onRewardedVideoCompleted() {
                        callback()
                    }
                })
        } else {
            // No ad is ready, so a load is started and the user sees a toast; the callback is not
            // invoked, and the user has to trigger the action again.
            AdsBuilder.getInstance().loadRewardedAd(activity, true)
            activity.makeToastFromResource(Resources2.Text.rewarded_ad_not_ready, Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun sendFeedbackEmail(activity: Activity) {
        // The body is percent-encoded and ends with device data, for example "From my phone
        // <manufacturer> <model> - android 34" on SDK 34.
        var uriText =
            "mailto:" + activity.getString(Resources2.Text.feedback_email) +
                    "?body=" + Uri.encode(
                activity.getString(Resources2.Text.feedback_email_body) + "\n\n\n" +
                        "From my phone " + Build.MANUFACTURER + " " + Build.MODEL + " " +
                        "- android " +
                        Build.VERSION.SDK_INT
            )
        val appName = activity.getString(Resources2.Text.app_name)

        if (!TextUtils.isEmpty(appName)) {
            // Starts with "&" because "?body=" has already opened the query string; the subject is
            // added only when the app name is non-empty.
            uriText += "&subject=" +
                    Uri.encode(
                        "Feedback about application "
                                    + appName
                                    + " version 1.3.6(36)"
                    )
        }
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        val sendIntent = Intent(Intent.ACTION_SENDTO)
        sendIntent.data = Uri.parse(uriText)
        activity.startActivity(Intent.createChooser(sendIntent, activity.getString(Resources2.Text.send_feedback)))
    }

    fun loadIcon(context: Context, info: ApplicationInfo): Drawable? {
        var icon: Drawable? = null
        // Any exception while loading leaves the icon null, so callers must handle a missing
        // drawable.
        try {
            icon = info.loadIcon(context.packageManager)
        } catch (_: Exception) {
        }
        return icon
    }

    fun getAppLabel(context: Context, packageName: String): String {
        return try {
            val pm = context.packageManager
            pm.getApplicationLabel(
                pm.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
            ).toString()
        } catch (_: Exception) {
            // The lookup throws when the package is not installed or cannot be resolved, and then
            // the localized "app not found" text is returned.
            context.getString(Resources2.Text.app_not_found)
        }
    }

    fun getBatteryLevel(context: Context): Int {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Returns the charge level as a percentage read from the battery capacity property.
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    fun getScreenBrightness(context: Context): Int {
        return try {
            // Scales the raw 0–255 setting to a percentage, for example 128 / 255 * 100 = 50.19,
            // which truncates to 50; on any failure 50 is returned.
            val brightnessInt =
                android.provider.Settings.System.getInt(context.contentResolver, "screen_brightness")
            (brightnessInt.toFloat() / 255 * 100).toInt()
        } catch (_: Throwable) {
            50
        }
    }

    suspend fun getInstalledApps(context: Context, flags: Int): List<AppItem> {
        // All package manager work runs on Dispatchers.IO, so this can be called from a
        // main-thread coroutine.
        return withContext(Dispatchers.IO) {
            val packages =
                if (isAtLeastT()) {
                    context.packageManager.getInstalledApplications(
                        PackageManager.ApplicationInfoFlags.of(flags.toLong())
                    )
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getInstalledApplications(flags)
                }

            val appsList = ArrayList<AppItem>()

            val nonSystemApps = mutableListOf<ApplicationInfo>()
            for (appInfo in packages) {
                // Keeps only packages that have a launcher intent and drops this app itself; the
                // filter never inspects system flags, despite the list's name.
                if (context.packageManager.getLaunchIntentForPackage(appInfo.packageName) != null &&
                    appInfo.packageName != context.packageName
                ) {
                    nonSystemApps.add(appInfo)
                }
            }

            for (appInfo in nonSystemApps) {
                // A failure to load one app's label is printed and skips only that app; the list
                // keeps the package manager's order.
                try {
                    val packageName = appInfo.packageName
                    val name = appInfo.loadLabel(context.packageManager).toString()
                    val icon = loadIcon(context, appInfo)

                    appsList.add(
                        AppItem(packageName, name, icon)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            appsList
        }
    }

    fun getAvailableStorage(): Float =
        StatFs(Environment.getDataDirectory().absolutePath).run {
            // Sizes are in bytes, taken from the data partition and multiplied as Float.
            availableBlocks.toFloat() * blockSize
        }

    fun getTotalStorage(): Float =
        StatFs(Environment.getDataDirectory().absolutePath).run {
            blockCount.toFloat() * blockSize
        }

    fun getUsedStorage(): Float =
        StatFs(Environment.getDataDirectory().absolutePath).run {
            // Used space is total minus available, computed from one StatFs snapshot.
            blockCount.toFloat() * blockSize - availableBlocks.toFloat() * blockSize
        }

    fun getUsedStoragePercent(): Int {
        // Takes two separate StatFs snapshots; for example 48e9 used of 64e9 total gives 75. A
        // zero total yields NaN, and NaN.toInt() gives 0.
        return (100 * getUsedStorage() / getTotalStorage()).toInt()
    }

    fun getNavigationBarHeight(context: Context): Int {
        // The framework dimension name depends on orientation; a missing resource gives 0, and the
        // value is the framework dimension whether or not a bar is currently shown.
        val identifier =
            if (context.isPortrait) "navigation_bar_height" else "navigation_bar_height_landscape"
        val res = context.resources
        val resourceId = res.getIdentifier(identifier, "dimen", "android")
        return if (resourceId > 0) {
            res.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // Looks up the framework's status bar dimension and returns 0 when the resource id is not
        // found.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    fun getWidgetComponent(context: Context, widgetSize: WidgetSize): ComponentName {
        // The when is exhaustive over WidgetSize, so adding a new size will not compile until it
        // is mapped to a receiver class here.
        val widget = when (widgetSize) {
            WidgetSize.SMALL -> SmallWidget::class.java
            WidgetSize.MEDIUM -> MediumWidget::class.java
            WidgetSize.BIG -> BigWidget::class.java
        }
        return ComponentName(context, widget)
    }

    fun getAppSettingsIntent(context: Context) : Intent {
        val intent =  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI makes the settings screen open on this app's details page.
        intent.data = Uri.fromParts("package", context.packageName, null)
        return intent
    }

    fun isAtLeastOreo() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun isAtLeastQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * Inclusive: true on Q itself and on every earlier version.
     */
    fun isAtMostQ() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q

    fun isAtLeastR() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun isAtLeastS() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    fun isAtLeastT() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    // Emits combine(latest of source1, latest of source2) whenever either source changes;
    // adding or removing further sources is not supported.
    class CombinedLiveData<T, K, S>(
        source1: LiveData<T>,
        source2: LiveData<K>,
        private val combine: (T?, K?) -> S
    ) : MediatorLiveData<S>() {

        /**
         * Holds the latest value from each source; it stays null until that source first emits, so
         * combine can be called as combine(3, null) when source1 emits 3 before source2 has
         * emitted.
         */
        private var data1: T? = null
        private var data2: K? = null

        init {
            // Uses super because the overridden addSource throws; MediatorLiveData observes these
            // sources only while this LiveData has active observers, so combine runs only then.
            super.addSource(source1) {
                data1 = it
                value = combine.invoke(data1, data2)
            }
            super.addSource(source2) {
                data2 = it
                value = combine.invoke(data1, data2)
            }
        }

        /**
         * Throwing here fixes the source set at the two given in the constructor.
         */
        override fun <S : Any?> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
            throw UnsupportedOperationException()
        }

        override fun <S : Any?> removeSource(toRemove: LiveData<S>) {
            throw UnsupportedOperationException()
        }
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // getApplicationIcon throws when the package cannot be found, and any exception maps
            // to false.
            context.packageManager.getApplicationIcon(packageName)
            true
        } catch (e: Exception) {
            false
        }
    }

    @Suppress("DEPRECATION")
    fun isBluetoothEnabled(): Boolean {
        // A device without Bluetooth has no default adapter, which yields null and therefore
        // false.
        return BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
    }
}
