/*
 * Places saved stickers on screen as overlay windows and finds them again later. addSticker turns
 * one StickerDb record into a FloatSticker view and adds it through the WindowManager. The view's
 * primaryKey is set from the record id. getStickers and findSticker read the window manager's view
 * list by reflection, keep the FloatSticker views, and match them on that key. getScreenSize gives
 * the pixel size of the window area, chosen by API level.
 */
package app.ralvetra

import android.content.Context
import android.content.Context.WINDOW_SERVICE
import android.graphics.PixelFormat
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
import android.view.WindowManager.LayoutParams.TYPE_PHONE
import com.lanbenix.ralvetra.data.model.StickerDb
import com.lanbenix.ralvetra.uicomponent.FloatSticker
import com.bumptech.glide.Glide

object StickerOverlayUtils {

    fun addSticker(
            context: Context,
            sticker: StickerDb,
            onComplete: () -> Unit = {},
    ) {
        // Without overlay permission the method does nothing at all, and onComplete is not called
        // either.
        if (Settings.canDrawOverlays(context)) {
            val floatSticker = FloatSticker(context)

            // This key is the only link back to the record; findSticker later matches on it.
            floatSticker.primaryKey = sticker.id

            val windowManager = context.getSystemService(WINDOW_SERVICE) as WindowManager
            // The window is a square with both sides sticker.size. The flags let touches and focus
            // pass through to whatever is below, and FLAG_LAYOUT_NO_LIMITS allows the sticker to
            // be placed partly off screen.
            val layoutParams = WindowManager.LayoutParams(
                    sticker.size,
                    sticker.size,
                    if (AppUtils.isAtLeastOreo()) TYPE_APPLICATION_OVERLAY else TYPE_PHONE,
                    FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCHABLE or FLAG_NOT_TOUCH_MODAL or FLAG_LAYOUT_IN_SCREEN or FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT
            )
            layoutParams.x = sticker.horizontal
            layoutParams.y = sticker.vertical
            // With TOP|START gravity, x and y are pixel offsets from the top-left corner. For
            // example, horizontal 100 and vertical 200 put the sticker's corner 100 px right and
            // 200 px down.
            layoutParams.gravity = Gravity.TOP or Gravity.START
            floatSticker.rotation = sticker.rotate.toFloat()
            floatSticker.isClickable = false
            floatSticker.isFocusable = false


            // A local copy of the image is used when one exists; otherwise Glide loads from the
            // reference built by ThemeStorageRefs.child for the same path.
            val imgFile = AppUtils.resolveFile(context, sticker.stickerFilePath)
            if (imgFile.exists()) {
                Glide.with(context).load(imgFile).into(floatSticker)
            } else {
                Glide.with(context).load(ThemeStorageRefs.child(sticker.stickerFilePath))
                        .into(floatSticker)
            }
            windowManager.addView(floatSticker, layoutParams)
            // onComplete runs right after addView, while the image may still be loading.
            onComplete()
        }
    }

    // reads the views held by the window manager's global instance through reflection
    private fun getViewsFromWindowManager(manager: WindowManager): List<View> {
        try {
            val globalField = manager.javaClass.getDeclaredField("mGlobal")
            globalField.isAccessible = true

            val globalObj = globalField.get(manager)
            val mViews = globalObj.javaClass.getDeclaredField("mViews")
            mViews.isAccessible = true

            // The result is a copy, so views added later do not change it. Any reflection failure
            // gives an empty list, which looks the same as having no views.
            val viewObj = mViews.get(globalObj) as List<*>

            return ArrayList(viewObj.filterIsInstance<View>())
        } catch (e: Throwable) {
            return emptyList()
        }
    }

    /**
     * On Android R and later this is the bounds of the current window metrics. Before that it is
     * the real metrics of the default display.
     */
    fun getScreenSize(windowManager: WindowManager): Size {
        return if (AppUtils.isAtLeastR()) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            Size(bounds.width(), bounds.height())
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
    }

    fun getStickers(windowManager: WindowManager): List<FloatSticker> {
        return try {
            getViewsFromWindowManager(windowManager).filterIsInstance<FloatSticker>()
        } catch (e: Throwable) {
            return emptyList()
        }
    }

    /**
     * Returns the first sticker whose primaryKey matches, or null when none matches or the lookup
     * throws.
     */
    fun findSticker(windowManager: WindowManager, primaryKey: Long) = try {
        getStickers(windowManager).find { it.primaryKey == primaryKey }
    } catch (e: Throwable) {
        null
    }
}
