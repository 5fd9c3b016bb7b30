/*
 * Builds analog clock widgets: updateClockWidget decodes the size-specific JSON of a WidgetDb
 * record into an AnaClockItem and chooses a layout with getClockLayoutId. It sets hand and dial
 * icons when AppUtils.isAtLeastS() holds, applies the background, and binds a click to a configure
 * PendingIntent before pushing the views. A parse failure or null item shows the default widget
 * instead.
 */
package app.widget

import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.widget.RemoteViews
import app.res.Resources2
import app.ralvetra.AppUtils
import app.ralvetra.BitmapLoader
import app.ralvetra.BitmapUtils
import app.views.setDialIcon
import app.views.setHourHandIcon
import app.views.setMinuteHandIcon
import app.views.setSecondHandIcon
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.AnaClockItem
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext

object ClockWidgetUtils {

    /**
     * Argument order is size then style, the reverse of getCalendarLayoutId. When isAtLeastS() is
     * true, style is ignored and only MEDIUM gets its own layout; otherwise styles 1 to 5 map to
     * numbered layouts and any other value falls back to style 1.
     */
    fun getClockLayoutId(widgetSize: WidgetSize, style: Int): Int {
        return if (AppUtils.isAtLeastS()) {
            if (widgetSize == WidgetSize.MEDIUM) Resources2.Layout2.layout_widget_clock_analog_medium else Resources2.Layout2.layout_widget_clock_analog
        } else if (widgetSize == WidgetSize.MEDIUM) {
            when (style) {
                1 -> Resources2.Layout2.layout_widget_clock_medium_1
                2 -> Resources2.Layout2.layout_widget_clock_medium_2
                3 -> Resources2.Layout2.layout_widget_clock_medium_3
                4 -> Resources2.Layout2.layout_widget_clock_medium_4
                5 -> Resources2.Layout2.layout_widget_clock_medium_5
                else -> Resources2.Layout2.layout_widget_clock_medium_1
            }
        } else {
            when (style) {
                1 -> Resources2.Layout2.layout_widget_clock_1
                2 -> Resources2.Layout2.layout_widget_clock_2
                3 -> Resources2.Layout2.layout_widget_clock_3
                4 -> Resources2.Layout2.layout_widget_clock_4
                5 -> Resources2.Layout2.layout_widget_clock_5
                else -> Resources2.Layout2.layout_widget_clock_1
            }
        }
    }

    suspend fun updateClockWidget(
        context: Context,
        widget: WidgetDb,
        widgetSize: WidgetSize,
        widgetId: Int
    ) = withContext(Dispatchers.IO) {
        val widgetData = when (widgetSize) {
            WidgetSize.SMALL -> widget.widgetSmallData
            WidgetSize.MEDIUM -> widget.widgetMediumData
            WidgetSize.BIG -> widget.widgetBigData
        }
        val widgetItem = try {
            Gson().fromJson<AnaClockItem>(widgetData, object : TypeToken<AnaClockItem>() {}.type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }

        if (widgetItem == null) {
            WidgetUtils.showDefaultWidget(context, widgetId, widgetSize)
            return@withContext
        }

        val views = RemoteViews(context.packageName, getClockLayoutId(widgetSize, widgetItem.style))

        // Icons are set only under the same condition that selects the analog layouts in
        // getClockLayoutId, each taken from the item's getters with the context.
        if (AppUtils.isAtLeastS()) {
            views.setDialIcon(Resources2.Id.analog_clock, widgetItem.getDialIcon(context))
            views.setHourHandIcon(Resources2.Id.analog_clock, widgetItem.getHourHandIcon(context))
            views.setMinuteHandIcon(Resources2.Id.analog_clock, widgetItem.getMinuteHandIcon(context))
            views.setSecondHandIcon(Resources2.Id.analog_clock, widgetItem.getSecondHandIcon(context))
        }

        val filePath = "${widget.folder}/${widgetItem.background}"
        val file = AppUtils.resolveCachedFile(context, filePath)
        if (file.exists()) {
            // Unlike the calendar widget, the background is loaded without a 0.5 scale argument.
            // With crop required, SMALL rounds corners by 3/20 of the height in integer math (400
            // px gives 60) and MEDIUM adds a reflection.
            var original = BitmapLoader.loadBitmap(context, file)
            if (widgetItem.requiredCrop == true) {
                original = when (widgetSize) {
                    WidgetSize.SMALL -> BitmapUtils.roundCorners(original!!, (original.height * 3 / 20).toFloat())
                    WidgetSize.MEDIUM -> BitmapUtils.createReflection(original!!)
                    WidgetSize.BIG -> original
                }
            }
            views.setImageViewBitmap(Resources2.Id.iv_background, original)
        }

        // The click is bound on the analog_clock view for every layout choice, not only when
        // isAtLeastS() holds.
        views.setOnClickPendingIntent(
            Resources2.Id.analog_clock,
            WidgetUtils.createConfigurePendingIntent(context, widgetSize, widgetId)
        )

        WidgetUtils.pushWidgetUpdate(context, views, widgetSize, widgetId)
    }
}
