/*
 * Tests InstallShortcutActivity on a real icon pack. setUp unzips the sample pastel archive under
 * filesDir and registers installed apps with ShortcutTestSupport.installApp, so rows can match
 * icon files to packages. Each test passes the pack as the "icon_collection" extra and polls
 * through ShortcutTestSupport.waitFor while the screen loads in the background. It then works one
 * row: choosing an app in ChooseAppBottomSheetDialog, unlocking, installing. Results are checked
 * against the pinned shortcuts ShortcutManagerCompat reports, the success screen started, and the
 * app search in the sheet.
 */
package com.lanbenix.ralvetra.ui.shortcut.install

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.ralvetra.BitmapLoader
import com.lanbenix.ralvetra.R
import com.lanbenix.ralvetra.ui.shortcut.ShortcutTestSupport.installApp
import com.lanbenix.ralvetra.ui.shortcut.ShortcutTestSupport.waitFor
import com.lanbenix.ralvetra.data.DbTestSupport
import com.lanbenix.ralvetra.model.IconCollection
import com.lanbenix.ralvetra.ui.shortcut.success.InstallShortcutSuccessActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** An icon pack's icons are listed from its files, and one is unlocked and pinned as a shortcut. */
@RunWith(RobolectricTestRunner::class)
class InstallShortcutActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Its folder "icons/pastel" is where setUp unpacks the archive, which is where the screen
     * reads the icons from.
     */
    private val pastel = IconCollection("pastel", "Pastel", "thumbnail.png", "icons/pastel", "pastel.zip")

    @Before
    fun setUp() {
        DbTestSupport.reset()
        // WorkManager is switched to test mode before any screen is built.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // the pack as DownloadAndUnzipWorker leaves it: the sample zip unpacked under filesDir
        BitmapLoader.unzip(File("stubs/storage/ralvetra/icons/pastel/pastel.zip"), File(context.filesDir, "icons/pastel").path)
        // Chrome is the one installed app whose package an icon in the pack matches; the other
        // tests add apps on top of it.
        installApp(context, "com.android.chrome", "Chrome")
    }

    @After
    fun tearDown() = DbTestSupport.reset()

    @Test
    fun iconsAreListedFromThePackAndAnUnlockedIconIsPinned() {
        // The screen reads the pack from the "icon_collection" extra.
        val intent = Intent(context, InstallShortcutActivity::class.java).putExtra("icon_collection", pastel)
        Robolectric.buildActivity(InstallShortcutActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val list = activity.findViewById<RecyclerView>(R.id.rc_icons)
            // Waits for four bound child views as well as four adapter items, because the rows are
            // read below through getChildAt and a counted but unbound row has no views yet.
            waitFor("the icons") { list.adapter?.itemCount == 4 && list.childCount == 4 }
            // the label font list has a height, so its styles show as rows
            val fonts = activity.findViewById<RecyclerView>(R.id.rc_font_style)
            waitFor("the font styles") { fonts.height > 0 && fonts.childCount > 0 }
            // sorted by matched package, descending: only chrome.png found an installed app
            val chrome = list.getChildAt(0)
            assertEquals("Chrome", chrome.findViewById<TextView>(R.id.tvAppName).text.toString())

            // locked until unlocked with a rewarded ad, then installable
            val install = chrome.findViewById<TextView>(R.id.btnInstall)
            // Before an unlock the install button is INVISIBLE, so it keeps its place in the row
            // but cannot be seen.
            assertEquals(View.INVISIBLE, install.visibility)
            chrome.findViewById<View>(R.id.btnUnlock).performClick()
            // The row is looked up again on every poll, so a row the adapter rebinds after the
            // unlock is still read.
            waitFor("the unlock") { list.getChildAt(0).findViewById<View>(R.id.btnInstall).visibility == View.VISIBLE }

            list.getChildAt(0).findViewById<View>(R.id.btnInstall).performClick()
            // Installing runs in the background; the started success screen marks that it has
            // finished, so the pins are read only after that.
            waitFor("the success screen") { shadowOf(activity).peekNextStartedActivity() != null }
            val pinned = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
            // The pinned shortcut's id is the matched app's package name, and its label is the
            // app's label.
            assertEquals(listOf("com.android.chrome"), pinned.map { it.id })
            assertEquals("Chrome", pinned[0].shortLabel.toString())
            val success = shadowOf(activity).nextStartedActivity
            assertEquals(InstallShortcutSuccessActivity::class.java.name, success.component?.className)
            // The success screen is told how many shortcuts were installed, here one.
            assertEquals(1, success.getIntExtra("ICON_COUNT", 0))
            // the row turns "installed" once both the pin and the install record exist
            waitFor("the installed row") {
                list.getChildAt(0).findViewById<TextView>(R.id.btnInstall).text == context.getString(R.string.installed)
            }
        }
    }

    @Test
    fun anAppChosenForAnUnmatchedIconNamesTheRowAndThePinnedShortcut() {
        // A second installed app that no icon file matches, so it can only be attached to a row by
        // choosing it.
        installApp(context, "com.example.mailbox", "Mail Box")
        val intent = Intent(context, InstallShortcutActivity::class.java).putExtra("icon_collection", pastel)
        Robolectric.buildActivity(InstallShortcutActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val list = activity.findViewById<RecyclerView>(R.id.rc_icons)
            waitFor("the icons") { list.adapter?.itemCount == 4 && list.childCount == 4 }
            // Row 1 holds an icon without a matched app, so its name reads app_not_found until an
            // app is picked.
            val name = { list.getChildAt(1).findViewById<TextView>(R.id.tvAppName).text.toString() }
            assertEquals(context.getString(R.string.app_not_found), name())

            val sheet = openAppSheet(activity, list.getChildAt(1))
            val apps = sheet.requireView().findViewById<RecyclerView>(R.id.rc_apps)
            // Looks through the sheet's bound rows for the only one named "Mail Box"; it gives
            // null while the app list is still loading, which keeps waitFor polling.
            val mailBox = { (0 until apps.childCount).map { apps.getChildAt(it) }
                .singleOrNull { it.findViewById<TextView>(R.id.tv_app_name).text == "Mail Box" } }
            waitFor("the apps") { mailBox() != null }
            mailBox()!!.performClick()
            waitFor("the row's name") { name() == "Mail Box" }

            list.getChildAt(1).findViewById<View>(R.id.btnUnlock).performClick()
            waitFor("the unlock") { list.getChildAt(1).findViewById<View>(R.id.btnInstall).visibility == View.VISIBLE }
            list.getChildAt(1).findViewById<View>(R.id.btnInstall).performClick()
            waitFor("the pin") { ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).isNotEmpty() }
            val pinned = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).single()
            // The shortcut takes its id and label from the chosen app, not from the icon's file.
            assertEquals("com.example.mailbox" to "Mail Box", pinned.id to pinned.shortLabel.toString())
        }
    }

    @Test
    fun anAppListedAfterASearchShowsInTheSearchResults() {
        val intent = Intent(context, InstallShortcutActivity::class.java).putExtra("icon_collection", pastel)
        Robolectric.buildActivity(InstallShortcutActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val list = activity.findViewById<RecyclerView>(R.id.rc_icons)
            waitFor("the icons") { list.adapter?.itemCount == 4 && list.childCount == 4 }
            val sheet = openAppSheet(activity, list.getChildAt(1))
            val apps = sheet.requireView().findViewById<RecyclerView>(R.id.rc_apps)
            waitFor("the apps") { (apps.adapter?.itemCount ?: 0) > 0 }
            sheet.requireView().findViewById<TextView>(R.id.edt_search).text = "Mail"
            // No installed app matches "Mail" yet, so the filtered list empties.
            waitFor("the empty search") { apps.adapter?.itemCount == 0 }
            // the app list is loaded again, now with a matching app
            installApp(context, "com.example.mailbox", "Mail Box")
            // Reloading the apps while the search text stays typed gives exactly one result, so
            // the filter is applied again to the new list.
            sheet.viewModel.loadInstalledApps(context)
            waitFor("Mail Box in the results") { apps.adapter?.itemCount == 1 }
        }
    }

    /** Taps the row's app card and returns the app sheet that it opens. */
    private fun openAppSheet(activity: InstallShortcutActivity, row: View): ChooseAppBottomSheetDialog {
        // The card opens the sheet, and the looper is idled so the fragment transaction is carried
        // out before it is looked up.
        row.findViewById<View>(R.id.cardApp).performClick()
        ShadowLooper.idleMainLooper()
        // The sheet is a child fragment of one of the activity's fragments, hence the walk through
        // each childFragmentManager; single() fails unless exactly one sheet is open.
        return activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ChooseAppBottomSheetDialog>().single()
    }
}
