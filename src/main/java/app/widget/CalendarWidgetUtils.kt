/*
 * Builds home-screen calendar widgets: updateCalendarWidget decodes the size-specific JSON of a
 * WidgetDb record, picks a layout with getCalendarLayoutId, applies the background and text
 * colour, and for every style except 2 draws the current month as a bitmap. createCalendarBitmap
 * draws SMALL and MEDIUM grids and hands BIG to createBigCalendarBitmap. Both read today's date on
 * each call, so the bitmap shows the month current at update time.
 */
package app.widget

import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.RemoteViews
import androidx.core.widget.RemoteViewsCompat.setTextViewTextColor
import app.extensions.getWeekdayShortName
import app.res.Resources2
import app.ralvetra.AppUtils
import app.ralvetra.BitmapLoader
import app.ralvetra.BitmapUtils
import app.ralvetra.TypefaceUtils
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.CalendarWidget
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext
import java.util.Calendar

object CalendarWidgetUtils {

    /**
     * Styles 1 and 2 have one layout per size; any other style value falls back to the generic
     * layout for every size.
     */
    fun getCalendarLayoutId(style: Int, widgetSize: WidgetSize): Int {
        return when (style) {
            1 -> when (widgetSize) {
                WidgetSize.SMALL -> Resources2.Layout2.layout_widget_calendar_small_1
                WidgetSize.MEDIUM -> Resources2.Layout2.layout_widget_calendar_medium_1
                WidgetSize.BIG -> Resources2.Layout2.layout_widget_calendar_big_1
            }

            2 -> when (widgetSize) {
                WidgetSize.SMALL -> Resources2.Layout2.layout_widget_calendar_small_2
                WidgetSize.MEDIUM -> Resources2.Layout2.layout_widget_calendar_medium_2
                WidgetSize.BIG -> Resources2.Layout2.layout_widget_calendar_big_2
            }

            else -> Resources2.Layout2.layout_widget_calendar
        }
    }

    /**
     * Draws a weekday header row and one row per week of the current month; columns follow
     * Calendar.DAY_OF_WEEK numbering, so column 0 is Sunday.
     */
    fun createCalendarBitmap(context: Context, color: Int, widgetSize: WidgetSize): Bitmap {
        if (widgetSize == WidgetSize.BIG) return createBigCalendarBitmap(context, color)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = TypefaceUtils.getTypeface(context, "inter_semi_bold")
            this.color = color
            this.textAlign = Paint.Align.CENTER
            this.textSize = 60f
        }

        val now = Calendar.getInstance()
        val today = now.get(Calendar.DAY_OF_MONTH)

        // The 1st gives the grid's starting weekday (1 Sunday to 7 Saturday). Stepping forward
        // until the month changes, then back one day, reaches the last day, so lastWeekday is the
        // day count, 28 to 31.
        now.set(Calendar.DAY_OF_MONTH, 1)
        val firstWeekday = now.get(Calendar.DAY_OF_WEEK)
        val startMonth = now.get(Calendar.MONTH)
        do {
            now.add(Calendar.DATE, 1)
        } while (now.get(Calendar.MONTH) == startMonth)
        now.add(Calendar.DAY_OF_MONTH, -1)
        val lastWeekday = now.get(Calendar.DAY_OF_MONTH)

        // Rows: one for the weekday header plus one per (partial) week of the month
        val totalBlocks = (lastWeekday + firstWeekday - 1).let { it / 7 + 1 + (it % 7).let { r -> if (r == 0) 0 else 1 } }

        var blockWidth = 115
        var offset = 90f
        var bitmapWidth = 790
        // MEDIUM scales column and bitmap width by 1.4 (115 to 161, 790 to 1106); row height stays
        // 105.
        if (widgetSize == WidgetSize.MEDIUM) {
            blockWidth = 161
            offset = 100f
            bitmapWidth = 1106
        }

        // Each row is 105 px tall: a 31-day month starting on Sunday fills 31 cells, four full
        // weeks plus three days, giving 6 rows and 630 px.
        val bitmap = Bitmap.createBitmap(bitmapWidth, totalBlocks * 105, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        var dayOfMonth = 0

        paint.textSize = 40f

        for (i in 1..7) {
            val dayOfWeek = getWeekdayShortName(i)
            canvas.drawText(dayOfWeek, offset + blockWidth * (i - 1) - paint.measureText(dayOfWeek) / 2, 50f, paint)
        }

        paint.textSize = 60f
        // i counts grid cells from 1, so (i - 1) % 7 is the column and (i - 1) / 7 the week row;
        // with firstWeekday 4, day 1 sits in column 3 at baseline 155 and day 5 (i = 8) in column
        // 0 at baseline 260.
        for (i in firstWeekday until (lastWeekday + firstWeekday)) {
            dayOfMonth++

            val text = "$dayOfMonth"
            val centerX = offset - paint.measureText(text) / 2 + (i - 1) % 7 * blockWidth
            val centerY = 50 + 105 + (i - 1) / 7 * 105

            canvas.drawText(text, centerX, centerY.toFloat(), paint)
        }

        // Only this path halves the result; the BIG bitmap is returned at full size.
        return BitmapUtils.downscaleBitmap(context, bitmap, 0.5f)
    }

    /**
     * Draws the BIG grid with fixed geometry: one 40 px text size for header and digits, a 790 px
     * width and 115 px columns.
     */
    private fun createBigCalendarBitmap(context: Context, color: Int): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = TypefaceUtils.getTypeface(context, "inter_semi_bold")
            this.color = color
            this.textAlign = Paint.Align.CENTER
            this.textSize = 40f
        }

        val now = Calendar.getInstance()
        val today = now.get(Calendar.DAY_OF_MONTH)

        now.set(Calendar.DAY_OF_MONTH, 1)
        val firstWeekday = now.get(Calendar.DAY_OF_WEEK)
        val startMonth = now.get(Calendar.MONTH)
        do {
            now.add(Calendar.DATE, 1)
        } while (now.get(Calendar.MONTH) == startMonth)
        now.add(Calendar.DAY_OF_MONTH, -1)
        val lastWeekday = now.get(Calendar.DAY_OF_MONTH)

        // Rows: one for the weekday header plus one per (partial) week of the month
        val totalBlocks = (lastWeekday + firstWeekday - 1).let { it / 7 + 1 + (it % 7).let { r -> if (r == 0) 0 else 1 } }

        // Rows take 100 px of height here, while day baselines start at 125 and step by 105: a
        // 6-row month puts its last row at 545 in a 600 px bitmap.
        val bitmap = Bitmap.createBitmap(790, totalBlocks * 100, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        var dayOfMonth = 0

        for (i in 1..7) {
            val dayOfWeek = getWeekdayShortName(i)
            canvas.drawText(dayOfWeek, 90 + 115f * (i - 1) - paint.measureText(dayOfWeek) / 2, 50f, paint)
        }

        for (i in firstWeekday until (lastWeekday + firstWeekday)) {
            dayOfMonth++

            val text = "$dayOfMonth"

            val centerX = 75 - paint.measureText(text) / 2 + (i - 1) % 7 * 115
            val centerY = 125 + (i - 1) / 7 * 105
            canvas.drawText(text, centerX, centerY.toFloat(), paint)
        }

        return bitmap
    }

    suspend fun updateCalendarWidget(
        context: Context,
        widget: WidgetDb,
        widgetId: Int,
        widgetSize: WidgetSize
    ) = withContext(Dispatchers.IO) {
        val widgetData = when (widgetSize) {
            WidgetSize.SMALL -> widget.widgetSmallData
            WidgetSize.MEDIUM -> widget.widgetMediumData
            WidgetSize.BIG -> widget.widgetBigData
        }
        // A JSON syntax error, or a null result from Gson, shows the default widget and ends the
        // update without pushing these views.
        val widgetItem = try {
            Gson().fromJson<CalendarWidget>(widgetData, object : TypeToken<CalendarWidget>() {}.type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }

        if (widgetItem == null) {
            WidgetUtils.showDefaultWidget(context, widgetId, widgetSize)
            return@withContext
        }

        val views = RemoteViews(context.packageName, getCalendarLayoutId(widgetItem.style, widgetSize))

        val filePath = "${widget.folder}/${widgetItem.background}"
        val file = AppUtils.resolveCachedFile(context, filePath)
        if (file.exists()) {
            var original = BitmapLoader.loadBitmap(context, file, 0.5f)

            // Only an explicit true crops: SMALL gets corners rounded by 3/20 of the height in
            // integer math (height 210 gives 31), MEDIUM gets a reflection, BIG stays as loaded.
            if (widgetItem.requiredCrop == true) {
                original = when (widgetSize) {
                    WidgetSize.SMALL -> BitmapUtils.roundCorners(original!!, (original.height * 3 / 20).toFloat())
                    WidgetSize.MEDIUM -> BitmapUtils.createReflection(original!!)
                    WidgetSize.BIG -> original
                }
            }
            views.setImageViewBitmap(Resources2.Id.iv_background, original)
        }

        // textColor must be a colour string Color.parseColor accepts, such as #RRGGBB; otherwise
        // this throws and no update is pushed.
        val color = Color.parseColor(widgetItem.textColor)
        views.setTextViewTextColor(Resources2.Id.tv_calendar_title, color)
        views.setTextViewTextColor(Resources2.Id.tv_day, color)
        views.setTextViewTextColor(Resources2.Id.tv_date, color)

        // Style 2 layouts get no grid bitmap.
        if (widgetItem.style != 2) {
            views.setImageViewBitmap(
                Resources2.Id.iv_calendar,
                createCalendarBitmap(context, color, widgetSize)
            )
        }

        WidgetUtils.pushWidgetUpdate(context, views, widgetSize, widgetId)
    }
}
