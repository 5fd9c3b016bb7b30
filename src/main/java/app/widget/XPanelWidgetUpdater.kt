/*
 * Draws a quick-settings style home screen widget in small, medium or big form from JSON settings
 * held in a WidgetDb row. The public suspend entry moves to the IO dispatcher and picks a handler
 * by size. Each handler reads only its own JSON field and parses it into an XPanel with Gson. If
 * parsing gives nothing, the handler shows the default widget; otherwise it fills a size-specific
 * RemoteViews with the cached background, button drawables, text color and current device status,
 * then pushes it once at the end.
 */
package app.widget

import android.content.Context
import android.widget.RemoteViews
import androidx.core.graphics.toColorInt
import androidx.core.widget.RemoteViewsCompat.setViewBackgroundResource
import app.ralvetra.AppUtils
import app.ralvetra.BitmapLoader
import app.ralvetra.BitmapUtils
import app.ralvetra.SettingsIntents
import app.views.setColorForIds
import com.lanbenix.ralvetra.R
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.model.widget.XPanel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state, so every call builds fresh RemoteViews and updates for different widget ids
 * share nothing.
 */
object XPanelWidgetUpdater {

    /**
     * Being an extension on Context lets the handlers use packageName and pass this as the
     * context. The handlers check files and decode bitmaps, so they run on Dispatchers.IO. Any
     * size other than SMALL, MEDIUM or BIG leaves the widget unchanged.
     */
    suspend fun Context.updateXpanelWidget(
        widgetDb: WidgetDb,
        size: WidgetSize,
        appWidgetId: Int
    ) {
        withContext(Dispatchers.IO) {
            when (size) {
                WidgetSize.SMALL -> updateSmallWidget(widgetDb, size, appWidgetId)
                WidgetSize.MEDIUM -> updateMediumWidget(widgetDb, size, appWidgetId)
                WidgetSize.BIG -> updateBigWidget(widgetDb, size, appWidgetId)
                else -> Unit
            }
        }
    }

    private fun Context.updateSmallWidget(
        widgetDb: WidgetDb,
        size: WidgetSize,
        appWidgetId: Int
    ) {
        // Each size keeps separate JSON in WidgetDb, so changing one size's settings never affects
        // the others.
        val data = widgetDb.widgetSmallData
        val type = object : TypeToken<XPanel>() {}.type
        val gson = Gson()
        // Only JsonSyntaxException is caught here, turning malformed JSON into null. Gson also
        // returns null for null input, so that case too reaches the default-widget branch.
        val widget = try {
            gson.fromJson<XPanel>(data, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        if (widget == null) {
            WidgetUtils.showDefaultWidget(this, appWidgetId, size)
        } else {
            widget.style
            val widgetLayout = R.layout.xpanel_small_widget
            val views = RemoteViews(packageName, widgetLayout)

            // The background name is resolved inside the widget's folder. If the file is missing,
            // the background step is skipped and the layout's own iv_background content stays.
            val file = AppUtils.resolveCachedFile(this, "${widgetDb.folder}/${widget.background}")
            if (file.exists()) {
                var bitmap = BitmapLoader.loadBitmap(this, file, 0.6f)
                // requiredCrop is compared with true, so a null value counts as false.
                if (widget.requiredCrop == true) {
                    // The corner radius is 3/20 of the bitmap height in integer math. For example,
                    // a height of 200 gives 600 / 20 = 30 px, and a height of 10 gives 1.
                    val imageRadius = bitmap!!.height * 3 / 20
                    bitmap = BitmapUtils.roundCorners(bitmap, imageRadius.toFloat())
                }
                views.setImageViewBitmap(R.id.iv_background, bitmap)
            }

            // The result is a drawable resource id, not a color int, which is why it goes to
            // setViewBackgroundResource.
            val buttonColor = buttonStyleColor(widget.buttonStyle)
            views.setViewBackgroundResource(R.id.btnBattery, buttonColor)
            views.setViewBackgroundResource(R.id.btnDate, buttonColor)
            views.setViewBackgroundResource(R.id.btnBluetooth, buttonColor)

            val textColor = widget.textColor
            // toColorInt throws IllegalArgumentException for a string that Color.parseColor cannot
            // read, and no code here catches it.
            views.setColorForIds(
                textColor.toColorInt(),
                R.id.tvWifi,
                R.id.tvBattery
            )

            // The small layout binds only battery and Bluetooth. Its Date button gets a background
            // but no click intent.
            bindProgress(views, this)
            bindFirstToggle(views, this)

            // This must run after every binding, because RemoteViews changes only reach the widget
            // when they are pushed.
            WidgetUtils.pushWidgetUpdate(this, views, size, appWidgetId)
        }
    }

    private fun Context.updateMediumWidget(
        widgetDb: WidgetDb,
        size: WidgetSize,
        appWidgetId: Int
    ) {
        val data = widgetDb.widgetMediumData
        val type = object : TypeToken<XPanel>() {}.type
        val gson = Gson()
        val widget = try {
            gson.fromJson<XPanel>(data, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        if (widget == null) {
            WidgetUtils.showDefaultWidget(this, appWidgetId, size)
        } else {
            widget.style
            val widgetLayout = R.layout.xpanel_medium_widget
            val views = RemoteViews(packageName, widgetLayout)

            val file = AppUtils.resolveCachedFile(this, "${widgetDb.folder}/${widget.background}")
            if (file.exists()) {
                var bitmap = BitmapLoader.loadBitmap(this, file, 0.6f)
                if (widget.requiredCrop == true) {
                    // When requiredCrop is true, the medium size adds a reflection to the bitmap
                    // instead of the rounded corners used by the small size.
                    bitmap = BitmapUtils.createReflection(bitmap!!)
                }
                views.setImageViewBitmap(R.id.iv_background, bitmap)
            }

            val buttonColor = buttonStyleColor(widget.buttonStyle)
            views.setViewBackgroundResource(R.id.btnBattery, buttonColor)
            views.setViewBackgroundResource(R.id.btnDate, buttonColor)
            views.setViewBackgroundResource(R.id.btnBluetooth, buttonColor)
            views.setViewBackgroundResource(R.id.btnBrightness, buttonColor)
            views.setViewBackgroundResource(R.id.btnMobile, buttonColor)
            views.setViewBackgroundResource(R.id.btnWifi, buttonColor)
            views.setViewBackgroundResource(R.id.btnSettings, buttonColor)

            val textColor = widget.textColor
            views.setColorForIds(
                textColor.toColorInt(),
                R.id.tvWifi,
                R.id.tvBattery
            )

            // The bar maximum is 100, so the percent fills it directly; for example, 42 gives a
            // bar at 42/100 and the text "42%". getUsedStoragePercent is called separately for the
            // bar and the text.
            views.setProgressBar(R.id.progress_storage, 100, AppUtils.getUsedStoragePercent(), false)
            views.setTextViewText(R.id.tv_storage_percent, "${AppUtils.getUsedStoragePercent()}%")

            bindProgress(views, this)
            bindFirstToggle(views, this)
            // Each bind helper writes to its own set of view ids, so their order does not change
            // the result.
            bindFourthToggle(views, this)
            bindThirdToggle(views, this)

            // Date, brightness and the general settings button only open system settings screens;
            // none of them changes a setting itself.
            views.setOnClickPendingIntent(R.id.btnDate, SettingsIntents.dateSettingsIntent(this))
            views.setOnClickPendingIntent(R.id.btnBrightness, SettingsIntents.displaySettingsIntent(this))
            views.setOnClickPendingIntent(R.id.btnSettings, SettingsIntents.settingsIntent(this))
            // The brightness text is read once per update, so it goes stale until the next update.
            views.setTextViewText(R.id.tvBrightnessPercent, "${AppUtils.getScreenBrightness(this)}%")

            WidgetUtils.pushWidgetUpdate(this, views, size, appWidgetId)
        }

    }

    private fun Context.updateBigWidget(
        widgetDb: WidgetDb,
        size: WidgetSize,
        appWidgetId: Int
    ) {
        val data = widgetDb.widgetBigData
        val type = object : TypeToken<XPanel>() {}.type
        val gson = Gson()
        val widget = try {
            gson.fromJson<XPanel>(data, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        if (widget == null) {
            WidgetUtils.showDefaultWidget(this, appWidgetId, size)
        } else {
            widget.style
            val widgetLayout = R.layout.xpanel_big_widget
            val views = RemoteViews(packageName, widgetLayout)

            val file = AppUtils.resolveCachedFile(this, "${widgetDb.folder}/${widget.background}")
            if (file.exists()) {
                // The big size uses the scaled bitmap as it is, with no rounding or reflection,
                // whatever requiredCrop says.
                val bitmap = BitmapLoader.loadBitmap(this, file, 0.6f)
                views.setImageViewBitmap(R.id.iv_background, bitmap)
            }

            val buttonColor = buttonStyleColor(widget.buttonStyle)
            views.setViewBackgroundResource(R.id.btnBattery, buttonColor)
            views.setViewBackgroundResource(R.id.btnDate, buttonColor)
            views.setViewBackgroundResource(R.id.btnBluetooth, buttonColor)
            views.setViewBackgroundResource(R.id.btnLocation, buttonColor)
            views.setViewBackgroundResource(R.id.btnWifi, buttonColor)
            views.setViewBackgroundResource(R.id.btnMobile, buttonColor)
            views.setViewBackgroundResource(R.id.btnBrightness, buttonColor)
            views.setViewBackgroundResource(R.id.btnSettings, buttonColor)

            val textColor = widget.textColor
            views.setColorForIds(
                textColor.toColorInt(),
                R.id.tvWifi,
                R.id.tvBattery
            )

            views.setProgressBar(R.id.progress_storage, 100, AppUtils.getUsedStoragePercent(), false)
            views.setTextViewText(R.id.tv_storage_percent, "${AppUtils.getUsedStoragePercent()}%")

            bindProgress(views, this)
            bindFirstToggle(views, this)
            bindFourthToggle(views, this)
            // Only the big layout binds the location toggle, the one place where bindSecondToggle
            // is called.
            bindSecondToggle(views, this)
            bindThirdToggle(views, this)

            views.setOnClickPendingIntent(R.id.btnDate, SettingsIntents.dateSettingsIntent(this))
            views.setOnClickPendingIntent(R.id.btnBrightness, SettingsIntents.displaySettingsIntent(this))
            views.setOnClickPendingIntent(R.id.btnSettings, SettingsIntents.settingsIntent(this))
            views.setTextViewText(R.id.tvBrightnessPercent, "${AppUtils.getScreenBrightness(this)}%")

            WidgetUtils.pushWidgetUpdate(this, views, size, appWidgetId)
        }
    }

    // Drawable resource used as the button background for the given style
    private fun buttonStyleColor(buttonStyle: Int) = when (buttonStyle) {
        // Only 1 and 2 pick style variants. Any other value, such as 0 or 3, falls back to the
        // base button drawable.
        1 -> R.drawable.bg_xpanel_button_style1
        2 -> R.drawable.bg_xpanel_button_style2
        else -> R.drawable.bg_xpanel_button
    }

    /**
     * The battery level feeds both the percent text and a bar with maximum 100, and tapping the
     * battery button opens power usage settings.
     */
    private fun bindProgress(views: RemoteViews, context: Context) {
        val batteryLevel = AppUtils.getBatteryLevel(context)
        views.setTextViewText(R.id.tvBattery, "${batteryLevel}%")
        views.setProgressBar(R.id.progress_battery, 100, batteryLevel, false)
        views.setOnClickPendingIntent(R.id.btnBattery, SettingsIntents.powerUsageIntent(context))
    }

    /**
     * The icon shows the Bluetooth state at update time only. Tapping opens Bluetooth settings and
     * does not toggle the radio.
     */
    private fun bindFirstToggle(views: RemoteViews, context: Context) {
        views.setImageViewResource(
            R.id.img_bluetooth,
            if (AppUtils.isBluetoothEnabled()) R.drawable.ic_bluetooth_wg_enabled
            else R.drawable.ic_bluetooth_wg_disabled
        )
        views.setOnClickPendingIntent(R.id.btnBluetooth, SettingsIntents.bluetoothSettingsIntent(context))
    }

    private fun bindSecondToggle(views: RemoteViews, context: Context) {
        views.setImageViewResource(
            R.id.img_location,
            if (AppUtils.isGpsEnabled(context)) R.drawable.ic_location_wg_enabled
            else R.drawable.ic_location_wg_disabled
        )
        views.setOnClickPendingIntent(R.id.btnLocation, SettingsIntents.locationSettingsIntent(context))
    }

    /**
     * The mobile icon follows whether mobile data is on, but the tap opens the data roaming
     * settings screen.
     */
    private fun bindThirdToggle(views: RemoteViews, context: Context) {
        views.setImageViewResource(
            R.id.img_mobile,
            if (AppUtils.isMobileDataEnabled(context)) R.drawable.ic_mobile_wg_enabled
            else R.drawable.ic_mobile_wg_disabled
        )
        views.setOnClickPendingIntent(R.id.btnMobile, SettingsIntents.dataRoamingSettingsIntent(context))
    }

    private fun bindFourthToggle(views: RemoteViews, context: Context) {
        // Unlike the other toggle helpers, this one sets the click intent before the icon; each
        // call writes to a different view id, so the order has no effect.
        views.setOnClickPendingIntent(R.id.btnWifi, SettingsIntents.wifiSettingsIntent(context))
        views.setImageViewResource(
            R.id.img_wifi,
            if (AppUtils.isWifiEnabled(context)) R.drawable.ic_wifi_wg_enabled
            else R.drawable.ic_wifi_wg_disabled
        )
    }
}
