package com.lanbenix.ralvetra.ui.howtouse

import com.lanbenix.ralvetra.ui.howtouse.icons.HowToGetIconsActivity
import com.lanbenix.ralvetra.ui.howtouse.sticker.HowToSetUpStickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
}
