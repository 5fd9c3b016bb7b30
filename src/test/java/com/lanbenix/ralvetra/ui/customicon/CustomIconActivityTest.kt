/*
 * Walks one slot on the custom icon screen from empty to a pinned shortcut: add a slot, pick and
 * crop a photo, choose an app from the picker sheet, unlock, install and confirm. Picker and crop
 * results are fed back with receiveResult on the intents the activity started, so neither of those
 * screens actually runs. The shadow's started-activity queue is cleared after the crop, so the
 * final checks see the success screen rather than the picker or crop intents.
 */
package com.lanbenix.ralvetra.ui.customicon

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import com.lanbenix.ralvetra.R
import com.lanbenix.ralvetra.ui.crop.CropActivity
import com.lanbenix.ralvetra.ui.shortcut.ShortcutTestSupport.installApp
import com.lanbenix.ralvetra.ui.shortcut.ShortcutTestSupport.waitFor
import com.lanbenix.ralvetra.ui.shortcut.success.InstallShortcutSuccessActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A slot gets the user's cropped photo and an app, is unlocked with an ad and used as that app's shortcut. */
@RunWith(RobolectricTestRunner::class)
class CustomIconActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = WorkManagerTestInitHelper.initializeTestWorkManager(context)

    @Test
    fun photoSlotIsUnlockedAndPinnedForItsApp() {
        // Registers the one app the picker sheet is expected to list.
        installApp(context, "com.android.chrome", "Chrome")
        val photo = File(context.cacheDir, "photo.png")
        // Copies a sample picture into the cache, so its file URI can be handed back as the
        // picker's result.
        File("stubs/storage/ralvetra/sticker/leaf.png").copyTo(photo, overwrite = true)

        Robolectric.buildActivity(CustomIconActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val list = activity.findViewById<RecyclerView>(R.id.rc_icons)
            // btn_add adds one slot, and the list is then polled until that row is drawn.
            activity.findViewById<View>(R.id.btn_add).performClick()
            waitFor("the slot") { list.childCount == 1 }
            // a row ignores taps for half a second after it is drawn
            fun tap(id: Int) { Thread.sleep(600); list.getChildAt(0).findViewById<View>(id).performClick() }

            // a locked slot's picture comes from the photo picker, cropped square
            tap(R.id.iconImage)
            val picker = shadowOf(activity).nextStartedActivityForResult
            // The picker result carries the photo's URI as its data, and the activity next starts
            // the crop screen.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            val crop = shadowOf(activity).nextStartedActivityForResult
            assertEquals(CropActivity::class.java.name, crop.intent.component?.className)
            // The crop result hands back the same file as its output URI.
            shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropActivity.OUTPUT_URI, Uri.fromFile(photo)))
            // Drops the picker and crop intents, so peekNextStartedActivity later sees only the
            // success screen.
            shadowOf(activity).clearNextStartedActivities()

            // the app comes from the picker sheet
            list.getChildAt(0).findViewById<View>(R.id.appImage).performClick()
            waitFor("the app list") {
                // Waits until the sheet's list shows the single app installed above.
                ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rc_apps)?.childCount == 1
            }
            ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rc_apps).getChildAt(0).performClick()
            // The sheet closes once an app is chosen.
            waitFor("the chosen app") { !ShadowDialog.getLatestDialog().isShowing }

            tap(R.id.unlockButton)
            // Unlocking makes the install button visible.
            waitFor("the unlock") { list.getChildAt(0).findViewById<View>(R.id.installButton).visibility == View.VISIBLE }
            tap(R.id.installButton)
            // "use" asks first
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()

            waitFor("the success screen") { shadowOf(activity).peekNextStartedActivity() != null }
            val pinned = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
            // Exactly one pinned shortcut, with the package as its id and the app's name as its
            // label.
            assertEquals(listOf("com.android.chrome" to "Chrome"), pinned.map { it.id to it.shortLabel.toString() })
            assertEquals(InstallShortcutSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }
}
