/*
 * Follows an icon set from the design screen to the install screen and into a pinned shortcut. It
 * also checks that the install view model moves on past an icon whose app is not installed.
 * installApp registers a settings app first, so that package and label are available to match and
 * pin. The first test builds the install activity from the intent the design screen started. Each
 * row must be unlocked before its install button shows, and installing pins a shortcut whose id is
 * the package name, then opens the success screen with the CustomShortcut.
 */
package com.lanbenix.ralvetra.ui.customicon

import base.BaseInput
import app.shortcut.InstallCustomIconViewModel
import android.graphics.Color
import android.view.View
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import com.lanbenix.ralvetra.R
import com.lanbenix.ralvetra.ui.shortcut.ShortcutTestSupport.installApp
import com.lanbenix.ralvetra.ui.shortcut.ShortcutTestSupport.waitFor
import com.lanbenix.ralvetra.model.CustomShortcut
import com.lanbenix.ralvetra.ui.customicon.config.ConfigIconSetActivity
import com.lanbenix.ralvetra.ui.customicon.install.InstallCustomIconActivity
import com.lanbenix.ralvetra.ui.shortcut.success.InstallShortcutSuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A designed icon set goes to the install screen, where an unlocked icon is pinned for its app. */
@RunWith(RobolectricTestRunner::class)
class ConfigIconSetToInstallTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A test WorkManager is set up before each test, so WorkManager lookups during the test find
     * an instance.
     */
    @Before
    fun setUp() = WorkManagerTestInitHelper.initializeTestWorkManager(context)

    @Test
    fun designedSetIsInstalledIconByIcon() {
        // Provides the package and label the pinned shortcut is expected to carry.
        installApp(context, "com.android.settings", "Settings")

        // Built without extras, so the design screen starts from its defaults.
        val config = Robolectric.buildActivity(ConfigIconSetActivity::class.java).setup().get()
        // done starts the install screen; nextStartedActivity takes that intent off the shadow's
        // queue.
        config.findViewById<View>(R.id.done).performClick()
        val toInstall = shadowOf(config).nextStartedActivity
        assertEquals(InstallCustomIconActivity::class.java.name, toInstall.component?.className)
        // the sliders start opaque, as the design's preview does
        assertEquals(1f, toInstall.getFloatExtra("icon_alpha", 0f))

        // The install screen gets exactly the design screen's intent, extras included.
        Robolectric.buildActivity(InstallCustomIconActivity::class.java, toInstall).setup().use { controller ->
            val activity = controller.get()
            val list = activity.findViewById<RecyclerView>(R.id.rc_icons)
            // the style's three asset icons; the one matched to an installed app comes first
            waitFor("the icons") { list.adapter?.itemCount == 3 && list.childCount > 0 }
            val row = list.getChildAt(0)
            val install = row.findViewById<View>(R.id.btn_install)
            // While the icon is locked, its install button is hidden.
            assertEquals(View.GONE, install.visibility)
            row.findViewById<View>(R.id.btn_unlock).performClick()
            // Row 0 is looked up again on every poll, because the list may rebind and replace the
            // child view.
            waitFor("the unlock") { list.getChildAt(0).findViewById<View>(R.id.btn_install).visibility == View.VISIBLE }
            list.getChildAt(0).findViewById<View>(R.id.btn_install).performClick()

            // peek leaves the intent in the queue, so nextStartedActivity can still read it below.
            waitFor("the success screen") { shadowOf(activity).peekNextStartedActivity() != null }
            val pinned = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
            // Exactly one shortcut is pinned, and its id is the package name.
            assertEquals(listOf("com.android.settings"), pinned.map { it.id })
            assertEquals("Settings", pinned[0].shortLabel.toString())
            val success = shadowOf(activity).nextStartedActivity
            assertEquals(InstallShortcutSuccessActivity::class.java.name, success.component?.className)
            // The success screen receives the installed CustomShortcut as a Parcelable under
            // is_custom_icon.
            val shown = success.getParcelableExtra("is_custom_icon", CustomShortcut::class.java)!!
            assertEquals("com.android.settings", shown.appSelected)
        }
    }

    @Test
    fun anIconWhoseAppIsGoneIsSkippedAndTheNextOneIsStillPinned() {
        installApp(context, "com.android.settings", "Settings")
        // The view model is created directly, with no activity around it.
        val viewModel = InstallCustomIconViewModel(BaseInput.CustomIconInput(context))
        // Both icons share the same style and asset, so only the target package differs between
        // them.
        fun icon(app: String) = CustomShortcut(
            "circle", "settings.webp", "#FFFFFF", 1f, intArrayOf(Color.GRAY), null, 1f, "", true, "Settings", app
        )
        // The removed app comes first, so the settings icon can only be pinned if the view model
        // goes on after skipping the first one.
        viewModel.addShortcuts(listOf(icon("com.example.removed"), icon("com.android.settings")))
        waitFor("the next icon pinned") {
            ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
                .any { it.id == "com.android.settings" }
        }
    }
}
