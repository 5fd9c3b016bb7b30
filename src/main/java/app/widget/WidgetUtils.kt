/*
 * Renders home-screen widgets by sending each stored widget record to the renderer picked by its
 * collection string. It draws the daily-quote widget itself, painting the day's quote onto a
 * cached background image. Views built here go out through pushWidgetUpdate, which first makes a
 * tap on the widget root open the configure screen for that widget size and then hands the views
 * to AppWidgetManager. Per-size JSON on the record supplies the style, crop flag, font and colour;
 * when that data is missing, or the collection is unknown, the plain default layout is pushed
 * instead.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.RemoteException
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.RemoteViews
import app.extensions.DensityUtils
import app.res.Resources2
import app.ralvetra.AppUtils
import app.ralvetra.BitmapLoader
import app.ralvetra.BitmapUtils
import app.ralvetra.ThemeStorageRefs
import app.ralvetra.TypefaceUtils
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.DailyQuoteWidget
import com.lanbenix.ralvetra.model.widget.PhotoWidget
import com.lanbenix.ralvetra.model.widget.Quote
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.ui.widgetconfigure.BigWidgetConfigureActivity
import com.lanbenix.ralvetra.ui.widgetconfigure.MediumWidgetConfigureActivity
import com.lanbenix.ralvetra.ui.widgetconfigure.SmallWidgetConfigureActivity
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Calendar

object WidgetUtils {

    // Dispatches the update to the renderer of the widget's collection.
    suspend fun renderWidget(
        context: Context,
        db: WidgetDb,
        appWidgetId: Int,
        widgetSize: WidgetSize
    ) {
        // Each branch delegates and returns nothing. Argument order differs between renderers:
        // calendar and weather take the widget id before the size, the others after it. Any
        // collection string not listed falls through to the default layout.
        when (db.collection) {
            "photo" -> PhotoWidgetUpdater.updatePhotoWidget(
                context, db, widgetSize, appWidgetId
            )
            "calendar" -> CalendarWidgetUtils.updateCalendarWidget(
                context, db, appWidgetId, widgetSize
            )
            "clock" -> ClockWidgetUtils.updateClockWidget(
                context, db, widgetSize, appWidgetId
            )
            "digital_clock" -> DigitalWidgetUtils.updateDigitalWidget(
                context, db, widgetSize, appWidgetId
            )
            "battery" -> BatteryWidgetUtils.updateBatteryWidget(
                context, db, widgetSize, appWidgetId
            )
            "x_panel" -> with(XPanelWidgetUpdater) {
                // The x_panel update function is an extension on Context, so with() brings it into
                // scope to be called on context.
                context.updateXpanelWidget(db, widgetSize, appWidgetId)
            }
            "weather" -> WeatherWidgetUtils.updateWeatherWidget(
                context, db, appWidgetId, widgetSize
            )
            "quote" -> getRemoteViewDailyQuoteWidget(
                context, appWidgetId, db, widgetSize, getDailyQuote(context)
            )
            else -> showDefaultWidget(context, appWidgetId, widgetSize)
        }
    }

    /**
     * Today's quote from the widget pack's quote list, a different one each day of the year; an
     * empty quote when the list is missing or empty.
     */
    private fun getDailyQuote(context: Context): Quote {
        // A missing file, unreadable text or malformed JSON is caught, logged and turned into
        // null. orEmpty then turns that, or a null result from Gson, into an empty list.
        val quotes = try {
            Gson().fromJson<List<Quote>>(
                AppUtils.resolveCachedFile(context, ThemeStorageRefs.quotesJsonFile).readText(),
                object : TypeToken<List<Quote>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }.orEmpty()
        // DAY_OF_YEAR starts at 1, and the index is the day modulo the list size, so quotes cycle
        // through the year. For example, day 45 with 10 quotes picks index 5. When the list is
        // empty, coerceAtLeast(1) avoids a division by zero, and getOrElse returns a blank Quote
        // because index 0 is out of range.
        val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        return quotes.getOrElse(dayOfYear % quotes.size.coerceAtLeast(1)) { Quote() }
    }

    /**
     * Still goes through pushWidgetUpdate, so even the fallback layout opens the configure screen
     * when tapped.
     */
    fun showDefaultWidget(
        context: Context,
        appWidgetId: Int,
        widgetSize: WidgetSize
    ) {
        pushWidgetUpdate(
            context = context,
            views = createDefaultRemoteViews(context),
            widgetSize = widgetSize,
            appWidgetId = appWidgetId
        )
    }

    /**
     * Runs on the IO dispatcher because it reads and decodes image files and parses JSON.
     */
    suspend fun getRemoteViewDailyQuoteWidget(
        context: Context,
        appWidgetId: Int,
        widgetDb: WidgetDb,
        widgetSize: WidgetSize,
        quote: Quote
    ) = withContext(Dispatchers.IO) {
        val typeToken = object : TypeToken<DailyQuoteWidget>() {}.type
        // Only JsonSyntaxException is caught. A null size string makes Gson return null, which
        // also leads to the default widget.
        val data: DailyQuoteWidget? =
            try {
                Gson().fromJson(
                    when (widgetSize) {
                        WidgetSize.SMALL -> widgetDb.widgetSmallData
                        WidgetSize.MEDIUM -> widgetDb.widgetMediumData
                        WidgetSize.BIG -> widgetDb.widgetBigData
                    }, typeToken
                )
            } catch (exeption: JsonSyntaxException) {
                exeption.printStackTrace()
                null
            }
        if (data != null) {
            try {
                // The views are created before the background check. If the file is absent, they
                // are pushed with no image set but with the configure click bound.
                val views = RemoteViews(context.packageName, Resources2.Layout2.widget_image)

                val backgroundFile = AppUtils.resolveCachedFile(context, "${widgetDb.folder}/${data.background}")
                if (backgroundFile.exists()) {
                    // The copy is a mutable ARGB_8888 bitmap because Canvas can only draw into a
                    // mutable bitmap.
                    val bitmapList = BitmapLoader.loadBitmap(context, backgroundFile).copy(
                        Bitmap.Config.ARGB_8888, true)

                    // With requiredCrop set, SMALL gets rounded corners with a radius of 3/20 of
                    // the height, computed in integers, so a 410 px image gives 1230 / 20 = 61 px.
                    // MEDIUM gets a reflection, and BIG is left unchanged.
                    val processedBitmap = if (data.requiredCrop == true) {
                        when (widgetSize) {
                            WidgetSize.SMALL -> BitmapUtils.roundCorners(
                                bitmap = bitmapList,
                                cornerRadius = (bitmapList.height * 3 / 20).toFloat()
                            )
                            WidgetSize.MEDIUM -> BitmapUtils.createReflection(bitmapList)
                            else -> bitmapList
                        }
                    } else bitmapList

                    // These are the nominal widget heights: 160 dp for small and medium, 320 dp
                    // for big.
                    val widgetSizeDp = when (widgetSize) {
                        WidgetSize.SMALL,
                        WidgetSize.MEDIUM -> DensityUtils.dpToPx(160, context).toFloat()
                        WidgetSize.BIG -> DensityUtils.dpToPx(320, context).toFloat()
                    }
                    // Text is scaled to the background's actual height relative to the widget's nominal size.
                    val scale = processedBitmap.height / widgetSizeDp
                    // The text size is a fixed 12 sp times scale. For example, a 960 px background
                    // on a 3x screen gives 960 / 480 = 2, so the text is 72 px. Any size field in
                    // the data is not used.
                    val textPaint = buildDailyQuotePaint(context, data, scale)
                    // The margin follows the same scale: 8 dp at 3x with scale 2 gives 48 px.
                    val offset = DensityUtils.dpToPx(8, context) * scale
                    val bounds = Rect().also {
                        textPaint.getTextBounds("A", 0, 1, it)
                    }

                    Canvas(processedBitmap).apply {
                        // The wrap width leaves the margin on both sides, for example 960 − 96 =
                        // 864 px. Each line is centred within that width.
                        val textLayout =
                            StaticLayout.Builder.obtain(
                                quote.quote, 0, quote.quote.length,
                                textPaint, (this.width - 2 * offset).toInt()
                            )
                                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                .build()

                        // save and restore bracket the translation, so the layout draws relative
                        // to the shifted origin only.
                        save()
                        // Style 2 puts the text's last line one margin above the bottom edge.
                        // Every other style starts the first line at the vertical midpoint, so the
                        // text hangs below the centre rather than being centred on it.
                        if (data.style == 2) {
                            translate(
                                ((this.width - textLayout.width) / 2).toFloat(),
                                this.height - offset - textLayout.height
                            )
                        } else {
                            translate(
                                ((this.width - textLayout.width) / 2).toFloat(),
                                (this.height / 2).toFloat()
                            )
                        }
                        textLayout.draw(this)
                        restore()
                    }

                    // The image view gets a downscaled copy, since RemoteViews bitmaps are
                    // parceled to the widget host process.
                    views.setImageViewBitmap(
                        Resources2.Id.image_widget,
                        BitmapUtils.downscaleBitmap(context, processedBitmap)
                    )
                }

                // Runs whether or not a background was drawn, so the widget always receives fresh
                // views.
                pushWidgetUpdate(context, views, widgetSize, appWidgetId)

        }catch (e: OutOfMemoryError){
            // On OutOfMemoryError nothing is pushed, so the widget keeps whatever it showed
            // before.
            e.printStackTrace()
        }

        } else {
            showDefaultWidget(
                context = context,
                appWidgetId = appWidgetId,
                widgetSize = widgetSize
            )
        }

    }

    /**
     * Builds a preview with no configure click bound. The bitmap is set at full size, and a
     * missing file leaves the image view empty.
     */
    fun createPreviewRemoteViews(
        context: Context, preview: String
    ): RemoteViews {
        val views = RemoteViews(context.packageName, Resources2.Layout2.widget_image)
        val file = AppUtils.resolveCachedFile(context, preview)
        if (file.exists()) {
            val bmp = BitmapLoader.loadBitmap(context, file)
            views.setImageViewBitmap(Resources2.Id.image_widget, bmp)
        }
        return views
    }

    /**
     * Always uses the photo renderer, whatever the record's collection, and passes photoPosition
     * through as indexSeek.
     */
    suspend fun updateWidgetData(
        context: Context, widgetDb: WidgetDb,
        appWidgetId: Int,
        widgetSize: WidgetSize,
        photoPosition: Int

    ) {
        PhotoWidgetUpdater.updatePhotoWidget(
            context = context,
            db = widgetDb,
            widgetSize = widgetSize,
            widgetId = appWidgetId,
            indexSeek = photoPosition
        )
    }

    fun pushWidgetUpdate(
        context: Context,
        views: RemoteViews,
        widgetSize: WidgetSize,
        appWidgetId: Int
    ) {
        // The click must be bound before updateAppWidget because the views are sent as they stand.
        // Every exception is logged and swallowed, so callers cannot tell that an update failed.
        val manager = AppWidgetManager.getInstance(context)
        try {
            bindConfigureClick(views, context, widgetSize, appWidgetId)
            manager.updateAppWidget(appWidgetId, views)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun createDefaultRemoteViews(context: Context): RemoteViews {
        return RemoteViews(context.packageName, Resources2.Layout2.widget_default)
    }

    /**
     * The font and colour are applied only when their strings are non-empty. Color.parseColor
     * throws on an unparseable string, and since the catch wraps every step, textSize is then
     * never set and keeps TextPaint's default.
     */
    private fun buildDailyQuotePaint(
        context: Context, dailyQuoteWidget: DailyQuoteWidget, scale: Float = 1f
    ): TextPaint {
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            try {
                if (dailyQuoteWidget.textFont.isNotEmpty()) {
                    typeface = TypefaceUtils.getTypeface(context, dailyQuoteWidget.textFont)
                }
                if (dailyQuoteWidget.textColor.isNotEmpty())
                    color = Color.parseColor(dailyQuoteWidget.textColor)
                textSize = DensityUtils.spToPx(12, context) * scale
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Works like the quote paint, except the size comes from the photo data's textSize. A bad
     * colour string likewise skips setting the size.
     */
    fun buildPhotoPaint(
        context: Context,
        photoWidget: PhotoWidget,
        scale: Float = 1f
    ): TextPaint {
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            try {
                if (photoWidget.textFont.isNotEmpty()) {
                    typeface = TypefaceUtils.getTypeface(context, photoWidget.textFont)
                }
                if (photoWidget.textColor.isNotEmpty()) {
                    color = Color.parseColor(photoWidget.textColor)
                }
                textSize = DensityUtils.spToPx(photoWidget.textSize, context) * scale
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun createConfigurePendingIntent(
        context: Context, widgetSize: WidgetSize,
        appWidgetId: Int
    ): PendingIntent {
        // The configure activity is chosen by size, so each size opens its own configuration
        // screen.
        val intent = when (widgetSize) {
            WidgetSize.SMALL -> {
                Intent(
                    context,
                    SmallWidgetConfigureActivity::class.java
                )
            }

            WidgetSize.MEDIUM -> {
                Intent(context, MediumWidgetConfigureActivity::class.java)
            }

            WidgetSize.BIG -> {
                Intent(
                    context,
                    BigWidgetConfigureActivity::class.java
                )
            }
        }
        intent.apply {
            putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId
            )
            action = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is launched from the widget
            // host, outside any activity task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Using the widget id as the request code gives each widget its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes that intent's extras. Android 12 and later require a
        // mutability flag, so the intent is marked immutable.
        return PendingIntent.getActivity(
            context, appWidgetId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun bindConfigureClick(
        views: RemoteViews,
        context: Context,
        widgetSize: WidgetSize,
        appWidgetId: Int
    ) {
        views.setOnClickPendingIntent(
            Resources2.Id.widget_root,
            createConfigurePendingIntent(
                context = context,
                widgetSize = widgetSize,
                appWidgetId = appWidgetId
            )
        )
    }

    /**
     * Returns either a local File, when the preview is cached, or a storage reference from
     * ThemeStorageRefs. Callers must handle both types.
     */
    fun getPreviewFile(context: Context, folder: String, preview: String): Any {
        val localFile = AppUtils.resolveCachedFile(context, "$folder/$preview")
        return if (localFile.exists()) {
            localFile
        } else {
            ThemeStorageRefs.child("$folder/$preview")
        }
    }

}
