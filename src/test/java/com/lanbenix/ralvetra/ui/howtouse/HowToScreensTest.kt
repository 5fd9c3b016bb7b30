/*
 * Checks the three how-to guides and the help hub that opens them. The sticker and icon guides
 * label four steps and have text under each one. The widget guide's button can be scrolled into
 * view, and each help row starts its own guide. Every activity is built inside use, so its
 * controller is closed before the next check.
 */
package com.lanbenix.ralvetra.ui.howtouse

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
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
    /**
     * Expected labels of the four step views, in order; both four-step guides are compared against
     * this list.
     */
    private val steps = listOf("Step 1", "Step 2", "Step 3", "Step 4")

    @Test
    fun stickerAndIconGuidesNumberTheirFourStepsAndUpLeaves() {
        Robolectric.buildActivity(HowToSetUpStickerActivity::class.java).setup().use {
            val b = it.get().binding
            assertEquals(steps, listOf(b.tvStep1, b.tvStep2, b.tvStep3, b.tvStep4).map { v -> v.text.toString() })
            assertTrue(listOf(b.tvTitle1, b.tvTitle2, b.tvTitle3, b.tvTitle4).all { v -> v.text.isNotBlank() })
            // Only the sticker guide is checked for Up; the icon guide's block stops after its
            // texts.
            it.get().onOptionsItemSelected(RoboMenuItem(android.R.id.home))
            assertTrue(it.get().isFinishing)
        }
        Robolectric.buildActivity(HowToGetIconsActivity::class.java).setup().use {
            val b = it.get().binding
            assertEquals(steps, listOf(b.tvStep1, b.tvStep2, b.tvStep3, b.tvStep4).map { v -> v.text.toString() })
            assertTrue(listOf(b.tv1, b.tv2, b.tv3, b.tv4).all { v -> v.text.isNotBlank() })
        }
    }

    @Test
    fun widgetGuideShowsItsFirstStepAndScrollsToItsButton() {
        Robolectric.buildActivity(HowToGetWidgetActivity::class.java).setup().use {
            val b = it.get().binding
            assertEquals("Step 1", b.step1Text.text.toString())
            assertTrue(b.step1Text.getGlobalVisibleRect(Rect()))
            // The button's grandparent must be the ScrollView, so a change to that nesting breaks
            // this cast.
            val scroll = b.goToDesktopButton.parent.parent as ScrollView
            // Scrolling by the whole content height lands at the bottom, because ScrollView clamps
            // the offset to its range. The button then has to be visible.
            scroll.scrollTo(0, scroll.getChildAt(0).height)
            assertTrue(b.goToDesktopButton.getGlobalVisibleRect(Rect()))
        }
    }

    @Test
    fun helpRowsOpenTheirGuidesAndLeavingFinishesAfterTheInterstitial() {
        Robolectric.buildActivity(HelpActivity::class.java).setup().use {
            val help = it.get()
            assertTrue(listOf(app.R.id.ll_icons, app.R.id.ll_widgets, app.R.id.ll_sticker).all { row ->
                (help.findViewById<ViewGroup>(row).getChildAt(0) as TextView).text.isNotBlank() })
            // nextStartedActivity consumes the intent it returns, so the three reads line up with
            // the three rows in order.
            val opened = listOf(app.R.id.ll_icons, app.R.id.ll_widgets, app.R.id.ll_sticker).map { row ->
                help.findViewById<View>(row).performClick()
                shadowOf(help).nextStartedActivity.component!!.className
            }
            assertEquals(listOf(HowToGetIconsActivity::class.java.name, HowToGetWidgetActivity::class.java.name,
                HowToSetUpStickerActivity::class.java.name), opened)
            help.onBackPressedDispatcher.onBackPressed()
            // Back may post work before finishing. Idling the main looper runs that work, so
            // isFinishing reflects the outcome.
            ShadowLooper.idleMainLooper()
            assertTrue(help.isFinishing)
        }
    }
}
