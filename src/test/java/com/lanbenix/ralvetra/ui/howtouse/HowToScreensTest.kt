package com.lanbenix.ralvetra.ui.howtouse

import android.view.View
import com.lanbenix.ralvetra.ui.howtouse.icons.HowToGetIconsActivity
import com.lanbenix.ralvetra.ui.howtouse.widget.HowToGetWidgetActivity
import com.lanbenix.ralvetra.ui.howtouse.sticker.HowToSetUpStickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class HowToScreensTest {
    private val steps = listOf("Step 1", "Step 2", "Step 3", "Step 4")

    @Test
    fun stickerAndIconGuidesNumberTheirFourStepsAndUpLeaves() {
        Robolectric.buildActivity(HowToSetUpStickerActivity::class.java).setup().use {
            val b = it.get().binding
            assertEquals(steps, listOf(b.tvStep1, b.tvStep2, b.tvStep3, b.tvStep4).map { v -> v.text.toString() })
            it.get().onOptionsItemSelected(RoboMenuItem(android.R.id.home))
            assertTrue(it.get().isFinishing)
        }
        Robolectric.buildActivity(HowToGetIconsActivity::class.java).setup().use {
            val b = it.get().binding
            assertEquals(steps, listOf(b.tvStep1, b.tvStep2, b.tvStep3, b.tvStep4).map { v -> v.text.toString() })
        }
    }

    @Test
    fun helpRowsOpenTheirGuidesAndLeavingFinishesAfterTheInterstitial() {
        Robolectric.buildActivity(HelpActivity::class.java).setup().use {
            val help = it.get()
            val opened = listOf(app.R.id.ll_icons, app.R.id.ll_widgets, app.R.id.ll_sticker).map { row ->
                help.findViewById<View>(row).performClick()
                shadowOf(help).nextStartedActivity.component!!.className
            }
            assertEquals(listOf(HowToGetIconsActivity::class.java.name, HowToGetWidgetActivity::class.java.name,
                HowToSetUpStickerActivity::class.java.name), opened)
            help.onBackPressedDispatcher.onBackPressed()
            ShadowLooper.idleMainLooper()
            assertTrue(help.isFinishing)
        }
    }
}
