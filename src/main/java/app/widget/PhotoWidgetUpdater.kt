/*
 * Renders a photo widget on the IO dispatcher. It parses the size-specific JSON config from the
 * database into a PhotoWidget and loads the chosen cached photo. It draws the configured text onto
 * a mutable copy of the photo, rounds the corners and optionally adds a frame image. It then
 * pushes the resulting RemoteViews to the widget. If parsing fails, the default widget is shown
 * instead.
 */
package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.RemoteViews
import app.extensions.DensityUtils
import app.extensions.recycleSafely
import app.res.Resources2
import app.ralvetra.AppUtils
import app.ralvetra.BitmapLoader
import app.ralvetra.BitmapUtils
import app.widget.TextGravity
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.PhotoWidget
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PhotoWidgetUpdater {
    /**
     * indexSeek selects which entry of listFile is shown, and values past the end are clamped to
     * the last entry.
     */
    suspend fun updatePhotoWidget(
        context: Context,
        db: WidgetDb,
        widgetSize: WidgetSize,
        widgetId: Int,
        indexSeek: Int = 0
    ) {
        withContext(Dispatchers.IO) {
            val rawData = when (widgetSize) {
                WidgetSize.SMALL -> db.widgetSmallData
                WidgetSize.MEDIUM -> db.widgetMediumData
                WidgetSize.BIG -> db.widgetBigData
            }
            val gson = Gson()
            // The anonymous TypeToken subclass captures the PhotoWidget type so Gson can
            // deserialize into it.
            val photoWidgetType = object : TypeToken<PhotoWidget>() {}.type
            val data = try {
                gson.fromJson<PhotoWidget>(rawData, photoWidgetType)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
            // Both a syntax error and a null result from Gson lead here, and then only the default
            // widget is shown.
            if (data == null) {
                WidgetUtils.showDefaultWidget(context, widgetId, widgetSize)
                return@withContext
            }
            val remoteViews = RemoteViews(context.packageName, Resources2.Layout2.widgetPhoto)
            // For example, indexSeek 5 with three files gives min(5, 2) = 2, the last file.
            val pathRoot = AppUtils.resolveCachedFile(context, db.folder + "/" + data.listFile[min(indexSeek, data.listFile.size - 1)])

            try {
                if (pathRoot.exists()) {
                    var resBitmap = BitmapLoader.loadBitmap(context, pathRoot, 0.5f)
                    // Canvas needs a mutable bitmap, so drawing happens on this ARGB_8888 copy
                    // rather than on the loaded bitmap.
                    resBitmap = resBitmap.copy(Bitmap.Config.ARGB_8888, true)
                    val textCustomizeSize = when (widgetSize) {
                        WidgetSize.SMALL, WidgetSize.MEDIUM -> DensityUtils.dpToPx(160, context)
                        WidgetSize.BIG -> DensityUtils.dpToPx(320, context)
                    }
                    // The text paint and padding scale with the photo's pixel height relative to a
                    // 160dp or 320dp reference. For example, a 960px photo with 160dp at density 3
                    // (480px) gives scale 2, so the 16dp padding becomes 96px.
                    val scaleCustomSize = resBitmap.height / textCustomizeSize.toFloat()

                    val textPaint = WidgetUtils.buildPhotoPaint(context, data, scaleCustomSize)
                    val padding = DensityUtils.dpToPx(16, context) * scaleCustomSize
                    val rectBound = Rect()
                    textPaint.getTextBounds("A", 0, 1, rectBound)
                    // This estimates how many lines fit by dividing the padded height by the
                    // height of a capital A, then keeping one line spare. For example, (960 - 192)
                    // / 40 = 19, and minus one gives 18.
                    val maxLine = ((resBitmap.height - padding * 2).toInt() / rectBound.height()) - 1

                    val canvas = Canvas(resBitmap)
                    // Lay out the text within the padded width
                    val staticLayout = StaticLayout.Builder.obtain(data.text, 0, data.text.length, textPaint, (canvas.width - padding * 2).toInt())
                        .setAlignment(
                            when (data.textGravity) {
                                TextGravity.TOP_CENTER.value, TextGravity.CENTER.value, TextGravity.BOTTOM_CENTER.value -> Layout.Alignment.ALIGN_CENTER
                                TextGravity.TOP_RIGHT.value, TextGravity.CENTER_RIGHT.value, TextGravity.BOTTOM_RIGHT.value -> Layout.Alignment.ALIGN_OPPOSITE
                                else -> Layout.Alignment.ALIGN_NORMAL
                            }
                        )
                        .setMaxLines(maxLine)
                        .build()

                    // save and restore keep the translate from affecting later drawing on this
                    // canvas.
                    canvas.save()
                    val textX = when (data.textGravity) {
                        // The layout is as wide as the padded width, so centring it lands its left
                        // edge near padding. Alignment inside the layout does the actual centring.
                        TextGravity.TOP_CENTER.value, TextGravity.CENTER.value, TextGravity.BOTTOM_CENTER.value -> ((canvas.width - staticLayout.width) / 2).toFloat()
                        TextGravity.TOP_RIGHT.value, TextGravity.CENTER_RIGHT.value, TextGravity.BOTTOM_RIGHT.value -> canvas.width - padding - staticLayout.width // Align right, adjust for padding
                        else -> padding
                    }
                    // Vertical placement uses the layout's real text height, so short text sits at
                    // the top, centre or bottom as configured.
                    val textY = when (data.textGravity) {
                        TextGravity.CENTER_LEFT.value, TextGravity.CENTER.value, TextGravity.CENTER_RIGHT.value -> ((canvas.height - staticLayout.height) / 2).toFloat()
                        TextGravity.BOTTOM_LEFT.value, TextGravity.BOTTOM_CENTER.value, TextGravity.BOTTOM_RIGHT.value -> canvas.height - padding - staticLayout.height // Adjust Y position for padding
                        else -> padding
                    }

                    canvas.translate(textX, textY)
                    staticLayout.draw(canvas)
                    canvas.restore()

                    // The corner radius is 15% of the height, for example 144px for a 960px photo.
                    val bmpFinal = BitmapUtils.roundCorners(resBitmap, (resBitmap.height * 3 / 20).toFloat())
                    resBitmap.recycleSafely()
                    remoteViews.setImageViewBitmap(Resources2.StringRes.imgPhoto, bmpFinal)
                }
                // The frame is handled whether or not the photo file existed, so an update can
                // carry a frame without a photo.
                if (data.photoFrame.isNotEmpty()) {
                    val pathFrame = AppUtils.resolveCachedFile(context, "widgets/${data.photoFrame}")
                    if (pathFrame.exists()) {
                        val bmpFrame = BitmapLoader.loadBitmap(context, pathFrame, 0.5f)
                        remoteViews.setImageViewBitmap(Resources2.StringRes.imgFrame, bmpFrame)
                    }
                }
                WidgetUtils.pushWidgetUpdate(context, remoteViews, widgetSize, widgetId)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }
    }
}
