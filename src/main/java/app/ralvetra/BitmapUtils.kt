/*
 * Bitmap helpers for rendering, sizing, shaping and saving images. getWidgetBitmap wraps
 * emitWidgetBitmap in a Single that loads a widget's first photo through Glide and draws its text
 * onto it. downscaleBitmap shrinks a copy until getBitmapBytes fits a share of getMemoryBudget.
 * createReflection crops and then rounds through roundCorners, and getIconGradientBitmap renders
 * createGradientDrawable through the toBitmap extension. Several methods recycle the bitmap they
 * are given: roundCorners and createReflection always, and downscaleBitmap and both save methods
 * only on success. Callers must not use that input afterwards.
 */
package app.ralvetra

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.util.DisplayMetrics
import android.view.WindowManager
import app.widget.TextGravity
import app.extensions.DensityUtils
import app.extensions.recycleSafely
import app.widget.WidgetUtils
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.PhotoWidget
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import kotlin.math.sqrt

object BitmapUtils {
    /**
     * Fallback budget of 3 MiB (3,145,728 bytes), returned by getMemoryBudget when reading the
     * window size throws.
     */
    private const val MAX_CACHE_BYTES = 3 * 1024 * 1024

    /**
     * Body of the Single from getWidgetBitmap. It emits the loaded photo with the widget text
     * drawn on it, or an error when the JSON for widgetSize does not parse or when loading or
     * drawing throws.
     */
    private fun emitWidgetBitmap(
        widgetSize: WidgetSize,
        widget: WidgetDb,
        context: Context,
        emitter: SingleEmitter<Bitmap>
    ) {
        // Each WidgetSize has its own stored JSON, so the text settings read below depend on which
        // size is asked for.
        val json = when (widgetSize) {
            WidgetSize.SMALL -> widget.widgetSmallData
            WidgetSize.MEDIUM -> widget.widgetMediumData
            WidgetSize.BIG -> widget.widgetBigData
        }
        val gson: Gson = Gson()
        val type: Type = object : TypeToken<PhotoWidget?>() {}.type
        var photoWidget: PhotoWidget?
        try {
            // Malformed JSON is caught and treated like a missing widget, ending in onError below;
            // Gson also returns null for a null or empty string, which takes the same path.
            photoWidget = gson.fromJson<PhotoWidget?>(json, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            photoWidget = null
        }
        if (photoWidget != null) {
            // Only the first entry of listFile is rendered; its path is the widget folder joined
            // with that name, resolved through AppUtils.resolveCachedFile.
            val path = widget.folder + "/" + photoWidget.listFile.first()
            try {
                // submit().get() blocks the calling thread until Glide finishes, so the Single has
                // to be subscribed off the main thread.
                val source =
                    Glide.with(context).asBitmap().load(AppUtils.resolveCachedFile(context, path)).submit().get()
                val widgetSizePx = when (widgetSize) {
                    WidgetSize.SMALL,
                    WidgetSize.MEDIUM -> DensityUtils.dpToPx(160, context)
                    WidgetSize.BIG -> DensityUtils.dpToPx(320, context)
                }.toFloat()
                // scale maps widget dp sizes onto photo pixels. If dpToPx gives 320 for 160 dp and
                // 32 for 16 dp, a 1000 px tall photo gives 3.125, and the padding becomes 32 ×
                // 3.125 = 100 px.
                val scale = source.height / widgetSizePx
                val paint = WidgetUtils.buildPhotoPaint(context, photoWidget, scale)
                val padding = DensityUtils.dpToPx(16, context) * scale
                val textBounds = Rect()
                paint.getTextBounds("A", 0, 1, textBounds)
                // Line cap is the padded height divided by the height of a capital A, minus one:
                // 1000 px with 100 px padding and a 50 px glyph gives (1000 - 200) / 50 - 1 = 15.
                val maxLines = (source.height - padding * 2).toInt() / textBounds.height() - 1
                // Draws straight onto the loaded bitmap, so the emitted bitmap is the Glide result
                // itself with text added.
                val canvas = Canvas(source)
                // The layout spans the canvas width minus both paddings; right gravities map to
                // ALIGN_OPPOSITE, center ones to ALIGN_CENTER, and left or unknown values to
                // ALIGN_NORMAL.
                val staticLayout: StaticLayout =
                    StaticLayout.Builder.obtain(
                        photoWidget.text,
                        0,
                        photoWidget.text.length,
                        paint,
                        (canvas.width - padding * 2).toInt()
                    )
                        .setAlignment(
                            when (photoWidget.textGravity) {
                                TextGravity.TOP_CENTER.value,
                                TextGravity.CENTER.value,
                                TextGravity.BOTTOM_CENTER.value -> Layout.Alignment.ALIGN_CENTER
                                TextGravity.TOP_RIGHT.value,
                                TextGravity.CENTER_RIGHT.value,
                                TextGravity.BOTTOM_RIGHT.value -> Layout.Alignment.ALIGN_OPPOSITE
                                else -> Layout.Alignment.ALIGN_NORMAL
                            }
                        )
                        .setMaxLines(maxLines)
                        .build()
                // save and restore stop the translation below from staying on the canvas after the
                // text is drawn.
                canvas.save()
                // x is used as the vertical offset: padding for top or unknown gravities, centred
                // with no padding for center ones, and padding above the bottom edge for bottom
                // ones.
                var x: Float = padding
                when (photoWidget.textGravity) {
                    TextGravity.CENTER_LEFT.value,
                    TextGravity.CENTER.value,
                    TextGravity.CENTER_RIGHT.value -> {
                        x = ((canvas.height - staticLayout.height) / 2).toFloat()
                    }
                    TextGravity.BOTTOM_LEFT.value,
                    TextGravity.BOTTOM_CENTER.value,
                    TextGravity.BOTTOM_RIGHT.value -> {
                        x = (canvas.height - padding - staticLayout.height)
                    }
                }
                // Because the layout is the canvas width minus twice the padding, every horizontal
                // branch lands on the padding. Width 1000 and padding 100 give (1000 - 800) / 2 =
                // 100 for center and 1000 - 100 - 800 = 100 for right, so the alignment above sets
                // the horizontal placement.
                canvas.translate(
                    when (photoWidget.textGravity) {
                        TextGravity.TOP_CENTER.value,
                        TextGravity.CENTER.value,
                        TextGravity.BOTTOM_CENTER.value -> {
                            ((canvas.width - staticLayout.width) / 2).toFloat()
                        }
                        TextGravity.TOP_RIGHT.value,
                        TextGravity.CENTER_RIGHT.value,
                        TextGravity.BOTTOM_RIGHT.value -> {
                            (canvas.width - padding - staticLayout.width)
                        }
                        else -> {
                            padding
                        }
                    },
                    x
                )
                staticLayout.draw(canvas)
                canvas.restore()
                emitter.onSuccess(source)
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        } else {
            // Reached when the JSON is missing or malformed; the error carries no message.
            emitter.onError(Throwable())
        }
    }

    /**
     * Copies source into a mutable ARGB_8888 bitmap and scales it down until getBitmapBytes fits
     * scale times the memory budget. Any exception or OutOfMemoryError returns the unrecycled
     * source instead.
     */
    @JvmStatic
    fun downscaleBitmap(context: Context, source: Bitmap, scale: Float = 0.7f): Bitmap {
        // A 1080×2400 window gives 1080 × 2400 × 4 × 1.4 = 14,515,200, and the default scale 0.7
        // makes that 10,160,640 bytes.
        val budget = getMemoryBudget(context) * scale
        try {
            var output = source
            // Size is measured on source before copying; getBitmapBytes uses only the dimensions,
            // so the copy has the same estimate.
            var outputSize = getBitmapBytes(output)
            output = source.copy(Bitmap.Config.ARGB_8888, true)
            // Shrink the copy until its estimated size fits the budget
            while (outputSize > budget) {
                // Square root because both sides shrink. A 4000×3000 bitmap estimates 96,000,000
                // bytes; against 10,160,640 the ratio is about 0.325, giving 1301×975 =
                // 10,147,800, which ends the loop after one pass. toInt truncation keeps each pass
                // at or below the target area.
                val ratio = sqrt(budget.toDouble() / outputSize)
                output =
                    Bitmap.createScaledBitmap(
                        output,
                        (output.width * ratio).toInt(),
                        (output.height * ratio).toInt(),
                        true,
                    )
                outputSize = getBitmapBytes(output)
            }
            // Reached only after the loop; output is always a separate copy, so recycling source
            // leaves the returned bitmap intact.
            source.recycleSafely()
            return output
        } catch (t: Exception) {
            return source
        } catch (t: OutOfMemoryError) {
            return source
        }
    }

    /**
     * Writes bitmap as WEBP at quality 75 to fileName under BitmapLoader.storageDir, replacing any
     * file of that name, and returns its file Uri. The bitmap is recycled only after a successful
     * write, and any failure returns null.
     */
    suspend fun saveImageToStorage(
        context: Context,
        bitmap: Bitmap,
        fileName: String = "icon_background.webp"
    ): Uri? = withContext(Dispatchers.IO) {
        try {
            val file = File(BitmapLoader.storageDir(context), fileName)
            FileOutputStream(file).use { outputStream ->
                if (AppUtils.isAtLeastR()) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 75, outputStream)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 75, outputStream)
                }
                outputStream.flush()
            }
            bitmap.recycleSafely()
            return@withContext Uri.fromFile(file)
        } catch (t: Throwable) {
            t.printStackTrace()
            return@withContext null
        }
    }

    /**
     * Estimates 8 bytes per pixel from width and height alone, whatever the bitmap's config;
     * downscaleBitmap compares it with getMemoryBudget.
     */
    fun getBitmapBytes(bitmap: Bitmap): Int {
        return bitmap.width * bitmap.height * 8
    }

    /**
     * Byte budget of the screen area at 4 bytes per pixel times 1.4. It reads currentWindowMetrics
     * bounds when AppUtils.isAtLeastR() is true and the default display metrics otherwise; any
     * exception falls back to MAX_CACHE_BYTES.
     */
    fun getMemoryBudget(context: Context): Int {
        try {
            return if (AppUtils.isAtLeastR()) {
                val windowMetrics =
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
                val boundsRect = windowMetrics.bounds
                (boundsRect.height() * boundsRect.width() * 4 * 1.4f).toInt()
            } else {
                val displayMetrics = DisplayMetrics()
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                    displayMetrics
                )
                (displayMetrics.heightPixels * displayMetrics.widthPixels * 4 * 1.4f).toInt()
            }
        } catch (t: Exception) {
            t.printStackTrace()
            return MAX_CACHE_BYTES
        }
    }

    fun getWidgetBitmap(
        context: Context,
        widget: WidgetDb,
        widgetSize: WidgetSize
    ): Single<Bitmap> {
        // Single.create defers the work until subscription, and each subscription runs
        // emitWidgetBitmap again.
        return Single.create { emitWidgetBitmap(widgetSize, widget, context, it) }
    }

    /**
     * Keeps the middle half of bitmapIn: the new bitmap is half as tall, and the source is drawn
     * shifted up by a quarter. A 400×400 input becomes its rows 100 to 300 at 400×200, with corner
     * radius 200 × 3 / 20 = 30. Both bitmapIn and the intermediate are recycled.
     */
    fun createReflection(bitmapIn: Bitmap): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        val mFrom: Bitmap = Bitmap.createBitmap(bitmapIn.width, bitmapIn.height / 2, Bitmap.Config.ARGB_8888)
        val mCanvasFrom: Canvas = Canvas(mFrom)
        mCanvasFrom.drawBitmap(bitmapIn, 0f, -(bitmapIn.height.toFloat() / 4), paint)
        bitmapIn.recycleSafely()
        return roundCorners(mFrom, (mFrom.height * 3 / 20).toFloat())
    }

    /**
     * More than one color gives a gradient, exactly one gives a solid fill, and an empty array
     * leaves the shape with no color set.
     */
    fun createGradientDrawable(colors: IntArray): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        if (colors.size > 1) {
            shape.colors = colors
        } else {
            colors.firstOrNull()?.let {
                shape.color = ColorStateList.valueOf(it)
            }
        }
        return shape
    }

    /**
     * Renders a rounded gradient with corner radius 15% of width (200 px wide gives 30) and the
     * drawable alpha, 0 to 255, applied before drawing.
     */
    suspend fun getIconGradientBitmap(colors: IntArray, width: Int, height: Int, alpha: Int) = withContext(
        Dispatchers.IO) {
        val shape = createGradientDrawable(colors).apply {
            this.alpha = alpha
            cornerRadius = width * 0.15f
        }
        return@withContext shape.toBitmap(width, height)
    }

    /**
     * Draws an anti-aliased rounded rectangle, then draws bitmap with SRC_IN so only its pixels
     * inside that shape remain. The result is a new ARGB_8888 bitmap, and the input is recycled.
     */
    fun roundCorners(bitmap: Bitmap, cornerRadius: Float): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        bitmap.recycleSafely()
        return output
    }

    /**
     * Saves a PNG under BitmapLoader.cacheDir, named by the current millisecond time; PNG is
     * lossless, so the quality argument is ignored. Recycles bitmap on success and returns null on
     * failure.
     */
    suspend fun saveImageToCache(context: Context, bitmap: Bitmap): Uri?  = withContext(Dispatchers.IO) {
        try {
            val file = File(BitmapLoader.cacheDir(context), System.currentTimeMillis().toString()+".png")
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }
            bitmap.recycleSafely()
            return@withContext Uri.fromFile(file)
        } catch(e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }
}
