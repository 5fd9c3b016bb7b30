/*
 * Builds digital clock widgets: updateDigitalWidget decodes the size-specific JSON of a WidgetDb
 * record into a DigitalClockWidget and chooses a layout from size and style. It colours the time,
 * day and date text, sets the background and pushes the views; unreadable data shows the default
 * widget.
 */
package app.widget

import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import app.res.Resources2
import app.ralvetra.AppUtils
import app.ralvetra.BitmapLoader
import app.ralvetra.BitmapUtils
import app.views.setColorForIds
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.DigitalClockWidget
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext

object DigitalWidgetUtils {

    /**
     * Each size has styles 1 to 4; any other style value, such as 0, falls back to that size's
     * style 1 layout.
     */
    fun getDigitalLayoutId(widgetSize: WidgetSize, style: Int): Int {
        return when (widgetSize) {
            WidgetSize.SMALL -> when (style) {
                1 -> Resources2.Layout2.layout_widget_digital_small_1
                2 -> Resources2.Layout2.layout_widget_digital_small_2
                3 -> Resources2.Layout2.layout_widget_digital_small_3
                4 -> Resources2.Layout2.layout_widget_digital_small_4
                else -> Resources2.Layout2.layout_widget_digital_small_1
            }
            WidgetSize.MEDIUM -> when (style) {
                1 -> Resources2.Layout2.layout_widget_digital_medium_1
                2 -> Resources2.Layout2.layout_widget_digital_medium_2
                3 -> Resources2.Layout2.layout_widget_digital_medium_3
                4 -> Resources2.Layout2.layout_widget_digital_medium_4
                else -> Resources2.Layout2.layout_widget_digital_medium_1
            }
            WidgetSize.BIG -> when (style) {
                1 -> Resources2.Layout2.layout_widget_digital_big_1
                2 -> Resources2.Layout2.layout_widget_digital_big_2
                3 -> Resources2.Layout2.layout_widget_digital_big_3
                4 -> Resources2.Layout2.layout_widget_digital_big_4
                else -> Resources2.Layout2.layout_widget_digital_big_1
            }
        }
    }

    suspend fun updateDigitalWidget(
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
        // A JSON syntax error or a null Gson result switches to the default widget and returns
        // before any views are built.
        val widgetItem = try {
            Gson().fromJson<DigitalClockWidget>(widgetData, object : TypeToken<DigitalClockWidget>() {}.type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }

        if (widgetItem == null) {
            WidgetUtils.showDefaultWidget(context, widgetId, widgetSize)
            return@withContext
        }

        val views = RemoteViews(context.packageName, getDigitalLayoutId(widgetSize, widgetItem.style))

        // textColor must parse with Color.parseColor, for example #RRGGBB, or the exception ends
        // the update; the one colour goes to all three text ids.
        val color = Color.parseColor(widgetItem.textColor)
        views.setColorForIds(
            color,
            Resources2.Id.tv_time,
            Resources2.Id.tv_day,
            Resources2.Id.tv_date
        )
        
        val filePath = "${widget.folder}/${widgetItem.background}"
        val file = AppUtils.resolveCachedFile(context, filePath)
        // The background is optional: a null or missing file leaves iv_background unset, and the
        // update still proceeds.
        if (file != null && file.exists()) {
            var original = BitmapLoader.loadBitmap(context, file)
            // Only an explicit true crops: SMALL corners are rounded with radius height * 3 / 20
            // in integer math (height 130 gives 19), MEDIUM gets a reflection, BIG is kept.
            if (widgetItem.requiredCrop == true) {
                original = when (widgetSize) {
                    WidgetSize.SMALL -> BitmapUtils.roundCorners(original!!, (original.height * 3 / 20).toFloat())
                    WidgetSize.MEDIUM -> BitmapUtils.createReflection(original!!)
                    WidgetSize.BIG -> original
                }
            }
            views.setImageViewBitmap(Resources2.Id.iv_background, original)
        }

        // Unlike the analog clock, no click intent is attached before pushing.
        WidgetUtils.pushWidgetUpdate(context, views, widgetSize, widgetId)
    }
}
