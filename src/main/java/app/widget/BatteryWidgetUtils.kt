/*
 * Fills a battery home-screen widget off the main thread. It picks the stored JSON for the
 * widget's size, parses it into a BatteryWidgetItem, reads the current charge percent, and chooses
 * a background image and a progress-bar image for that charge band. Both images are read from
 * cached files under widgetDb.folder and scaled by 0.5f before being set. Bad JSON or any
 * exception falls back to WidgetUtils.showDefaultWidget. A full build ends with
 * WidgetUtils.pushWidgetUpdate.
 */
package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.BatteryManager
import android.widget.RemoteViews
import androidx.core.widget.RemoteViewsCompat.setTextViewTextColor
import app.res.Resources2
import app.ralvetra.AppUtils
import app.ralvetra.BitmapLoader
import app.ralvetra.BitmapUtils
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.BatteryWidgetItem
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BatteryWidgetUtils {

    /**
     * Maps each WidgetSize to its own layout; the when is exhaustive, so a new enum value will not
     * compile until it is mapped here.
     */
    private fun buildRemoteViews(context: Context, size: WidgetSize): RemoteViews {
        val pkg = context.packageName
        val layoutId = when(size) {
            WidgetSize.BIG -> Resources2.Layout2.WIDGET_BIG
            WidgetSize.MEDIUM -> Resources2.Layout2.WIDGET_MEDIUM
            WidgetSize.SMALL -> Resources2.Layout2.WIDGET_SMALL
        }
        return RemoteViews(pkg, layoutId)
    }

    suspend fun updateBatteryWidget(context: Context, widgetDb: WidgetDb, size: WidgetSize, widgetId: Int): Unit = withContext(Dispatchers.Default) {
        try {
            // Each size keeps its own JSON string in widgetDb, so the size passed in must match
            // the widget being updated or the wrong config is read.
            val json = when(size) {
                WidgetSize.SMALL -> widgetDb.widgetSmallData
                WidgetSize.MEDIUM -> widgetDb.widgetMediumData
                WidgetSize.BIG -> widgetDb.widgetBigData
            }

            val type = object : TypeToken<BatteryWidgetItem>() {}.type
            // Malformed JSON is caught here and turned into null, so it takes the default-widget
            // path below instead of reaching the outer catch.
            val item = try {
                Gson().fromJson<BatteryWidgetItem>(json, type)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }

            if (item == null) {
                WidgetUtils.showDefaultWidget(context, widgetId, size)
                return@withContext
            }

            val views = buildRemoteViews(context, size)
            // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percent; a zero or negative
            // result falls to the battery10 band in both lookups.
            val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val batteryLevel = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

            // Battery icon background
            val bgPath = getBackgroundFor(batteryLevel, item)
            // If the cached file is missing, no bitmap is set and the layout keeps whatever image
            // it defines for this view.
            if (AppUtils.resolveCachedFile(context, "${widgetDb.folder}/$bgPath").exists()) {
                val bitmap: Bitmap = BitmapLoader.loadBitmap(context, AppUtils.resolveCachedFile(context, "${widgetDb.folder}/$bgPath"))
                val scaledBitmap = BitmapUtils.downscaleBitmap(context, bitmap, 0.5f)
                views.setImageViewBitmap(Resources2.StringRes.BATTERY_ICON, scaledBitmap)
            }

            // Text color and level
            views.setTextViewTextColor(Resources2.StringRes.BATTERY_TEXT, Color.parseColor(item.textColor))
            views.setTextViewText(Resources2.StringRes.BATTERY_TEXT, "$batteryLevel%")

            // Progress bar icon
            val progressPath = getProgressBarFor(batteryLevel, item)
            // The progress bar is looked up and loaded the same way as the background but goes
            // into a second image view.
            if (AppUtils.resolveCachedFile(context, "${widgetDb.folder}/$progressPath").exists()) {
                val bitmap: Bitmap = BitmapLoader.loadBitmap(context, AppUtils.resolveCachedFile(context, "${widgetDb.folder}/$progressPath"))
                val scaledBitmap = BitmapUtils.downscaleBitmap(context, bitmap, 0.5f)
                views.setImageViewBitmap(Resources2.StringRes.BATTERY_ICON2, scaledBitmap)
            }

            WidgetUtils.pushWidgetUpdate(context, views, size, widgetId)

        } catch (e: Exception) {
            // Any failure after parsing, such as loading a bitmap or reading the battery, also
            // ends in the default widget rather than leaving it half updated.
            e.printStackTrace()
            WidgetUtils.showDefaultWidget(context, widgetId, size)
        }
    }

    /**
     * Thresholds use strict greater-than: 91–100 picks battery100, 71–90 battery80, 51–70
     * battery60, 31–50 battery40, 16–30 battery20, and 15 or below battery10; for example level 70
     * gives battery60.
     */
    private fun getBackgroundFor(level: Int, item: BatteryWidgetItem): String =
        when {
            level > 90 -> item.battery100.background
            level > 70 -> item.battery80.background
            level > 50 -> item.battery60.background
            level > 30 -> item.battery40.background
            level > 15 -> item.battery20.background
            else -> item.battery10.background
        }

    /**
     * Uses the same thresholds as getBackgroundFor; change both together or the icon and bar will
     * show different bands.
     */
    private fun getProgressBarFor(level: Int, item: BatteryWidgetItem): String =
        when {
            level > 90 -> item.battery100.progressBar
            level > 70 -> item.battery80.progressBar
            level > 50 -> item.battery60.progressBar
            level > 30 -> item.battery40.progressBar
            level > 15 -> item.battery20.progressBar
            else -> item.battery10.progressBar
        }
}
