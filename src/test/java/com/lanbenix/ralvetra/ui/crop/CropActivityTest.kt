/*
 * Runs the crop screen on a copied sample picture and on a file that does not exist. The first
 * test waits for the image view to load the picture, crops through the menu, and decodes the file
 * behind the returned output URI to check that it is square. The second crops with nothing loaded
 * and checks that the screen hides its loading view and stays open. Both poll with the shortcut
 * tests' waitFor, because loading and saving do not finish within the click.
 */
package com.lanbenix.ralvetra.ui.crop

import org.junit.Assert.assertFalse
import androidx.core.view.isVisible
import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import com.lanbenix.ralvetra.R
import com.lanbenix.ralvetra.ui.shortcut.ShortcutTestSupport.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The crop screen crops the chosen image square and hands the saved file back as output_uri. */
@RunWith(RobolectricTestRunner::class)
class CropActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun cropSavesASquareImageAndReturnsItsUri() {
        // a 96 x 48 picture, as the photo picker hands it on
        val picture = File(context.cacheDir, "picked.png")
        // The relative path resolves against the working directory of the test run.
        File("stubs/storage/ralvetra/icons/pastel/thumbnail.png").copyTo(picture, overwrite = true)
        // the cropper asks EGL (native, absent here) for its size limit once; it is given its own fallback, 2048
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        val intent = CropActivity.createIntent(context, Uri.fromFile(picture))
        Robolectric.buildActivity(CropActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            // The crop is only tried once the view reports both the URI and the whole-image
            // rectangle.
            waitFor("the picture") { activity.binding.cropImage.imageUri != null && activity.binding.cropImage.wholeImageRect != null }
            shadowOf(activity).clickMenuItem(R.id.action_crop)
            // The activity finishes once it has set its result.
            waitFor("the result") { activity.isFinishing }

            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            val output = shadowOf(activity).resultIntent.getParcelableExtra(CropActivity.OUTPUT_URI, Uri::class.java)!!
            val saved = BitmapFactory.decodeFile(output.path)
            // Equal width and height show the crop came out square, even though the source is 96 x
            // 48.
            assertEquals(saved.width, saved.height)
        }
    }

    @Test
    fun cropWithNoPictureLoadedHidesTheLoadingViewAndStaysOpen() {
        // This file is never created, so the view has no picture when the crop is asked for.
        val intent = CropActivity.createIntent(context, Uri.fromFile(File(context.cacheDir, "missing.png")))
        Robolectric.buildActivity(CropActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            shadowOf(activity).clickMenuItem(R.id.action_crop)
            waitFor("the loading view to hide") { !activity.binding.loadingView.root.isVisible }
            // The activity stays open, so no result is handed back for a crop with no picture.
            assertFalse(activity.isFinishing)
        }
    }
}
