/*
 * Sets a wallpaper from an image file, scaled and center-cropped to the requested width and
 * height. The work runs on the IO dispatcher. The decoded, scaled and cropped bitmaps are freed
 * once setWallpaperBitmap calls back, and onComplete is then run on the main dispatcher.
 */
package app.ralvetra

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.extensions.recycleSafely
import app.extensions.setWallpaperBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.max

object WallpaperUtils {
    suspend fun setWallpaper(
            context: Context,
            file: File,
            which: Int,
            width: Int,
            height: Int,
            onComplete: () -> Unit
    ) = withContext(Dispatchers.IO) {
        val backgroundBitmap = BitmapFactory.decodeFile(file.path)

        // scale so that the bitmap covers the whole target size while keeping its aspect ratio
        val scaleFactor = max(width / backgroundBitmap.width.toFloat(), height / backgroundBitmap.height.toFloat())

        // Example: a 2000×1000 image for a 1080×1920 target gives ratios 0.54 and 1.92. The
        // larger, 1.92, wins, so the image is scaled to 3840×1920 and cropped with x = 1380 and y
        // = 0.
        val resizedBitmap = Bitmap.createScaledBitmap(
                backgroundBitmap,
                (backgroundBitmap.width * scaleFactor).toInt(),
                (backgroundBitmap.height * scaleFactor).toInt(),
                true
        )

        // offsets that center the crop on the scaled bitmap
        val x = max(0, (resizedBitmap.width - width) / 2)
        val y = max(0, (resizedBitmap.height - height) / 2)

        // Truncating with toInt can leave the scaled size a pixel short of the target, so the crop
        // area can go past the bitmap. In that case the uncropped scaled bitmap is used.
        val newBitmap = try {
            Bitmap.createBitmap(resizedBitmap, x, y, width, height)
        } catch (e: Exception) {
            e.printStackTrace()
            resizedBitmap // just use the non-cropped one
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            resizedBitmap
        }

        val wallpaperManager = WallpaperManager.getInstance(context)
        // newBitmap may be the same object as resizedBitmap, so both names can recycle one bitmap.
        setWallpaperBitmap(newBitmap, which, wallpaperManager) {
            backgroundBitmap.recycleSafely()
            resizedBitmap.recycleSafely()
            newBitmap.recycleSafely()

            // The launch is a child of the withContext scope, so onComplete runs on the main
            // thread and not on the IO thread.
            launch(Dispatchers.Main) {
                onComplete()
            }
        }
    }
}
