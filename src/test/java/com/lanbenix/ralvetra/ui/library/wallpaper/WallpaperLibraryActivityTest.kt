/*
 * Tests the wallpaper library with one saved wallpaper. setUp unpacks a theme archive into
 * filesDir and records its wallpaper.png as a database row. The tests then either apply that
 * wallpaper to the lock screen or delete it. firstItem is the shared entry point: it waits for the
 * single row and forces a layout so the row's view can be clicked. waitFor is handed lambdas that
 * yield null until the expected state appears.
 */
package com.lanbenix.ralvetra.ui.library.wallpaper

import android.app.WallpaperManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.R
import app.ralvetra.BitmapLoader
import app.repository.WallpaperRepository
import com.lanbenix.ralvetra.data.DbTestSupport
import com.lanbenix.ralvetra.data.model.WallpaperDB
import com.lanbenix.ralvetra.ui.themedetail.wallpaper.WallpaperSuccessActivity
import com.lanbenix.ralvetra.waitFor
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WallpaperLibraryActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Path of the wallpaper inside the unpacked theme. It is stored in the database row, so the
     * archive must contain it.
     */
    private val wallpaper = File(context.filesDir, "themes/animal/cat/wallpaper.png")

    @Before
    fun setUp() {
        DbTestSupport.reset()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // The archive is unzipped before the row is inserted, so the saved path points at an
        // existing image.
        BitmapLoader.unzip(File("stubs/storage/ralvetra/themes/animal/cat/cat.zip"), "${context.filesDir}/themes/animal/cat/")
        runBlocking { WallpaperRepository(context).insertWallpaper(WallpaperDB(path = wallpaper.path, isApplied = true)) }
    }

    @After
    fun tearDown() = DbTestSupport.reset()

    private fun firstItem(screen: WallpaperLibraryActivity): View {
        val grid = screen.findViewById<RecyclerView>(R.id.rcWallpaper)
        // The adapter fills asynchronously, so the test waits for exactly one item before laying
        // out.
        waitFor { grid.adapter!!.itemCount.takeIf { it == 1 } }
        // findViewHolderForAdapterPosition returns null until a layout pass has attached the row.
        // The grid is therefore measured and laid out into a 480×800 box first.
        grid.measure(0, 0); grid.layout(0, 0, 480, 800)
        return grid.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun aSavedWallpaperIsSetOnTheLockScreenFromTheLibrary() {
        Robolectric.buildActivity(WallpaperLibraryActivity::class.java).setup().use { library ->
            firstItem(library.get()).performClick()
            // Lets the work posted by the tap run, so the apply sheet is added under its tag.
            ShadowLooper.idleMainLooper()
            val sheet = library.get().supportFragmentManager.findFragmentByTag("ApplyWallpaperDialog") as androidx.fragment.app.DialogFragment
            sheet.dialog!!.findViewById<View>(R.id.btnWallpaperLock).performClick()
            // Applying runs asynchronously, and the success screen starting marks its end.
            val success = waitFor { shadowOf(library.get()).nextStartedActivity }!!
            assertEquals(WallpaperSuccessActivity::class.java.name, success.component!!.className)
            val manager = shadowOf(WallpaperManager.getInstance(context))
            // Only the lock-screen slot may receive a bitmap; the system (home) slot must stay
            // empty.
            assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
            assertNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        }
    }

    @Test
    fun aWallpaperTakenOutOfTheLibraryAfterConfirmationLeavesIt() {
        Robolectric.buildActivity(WallpaperLibraryActivity::class.java).setup().use { library ->
            firstItem(library.get()).findViewById<View>(R.id.btn_delete).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
            waitFor { library.get().findViewById<View>(R.id.imgEmpty).takeIf { it.visibility == View.VISIBLE } }
            // Besides the empty image, the repository's first emission must be an empty list,
            // which shows the row itself was deleted.
            assertEquals(emptyList<WallpaperDB>(), runBlocking { WallpaperRepository(context).getWallpapers().first() })
        }
    }
}
