/*
 * Launches the FAQ screen through the manifest and checks four things: its view-binding root is
 * the content view, its toolbar serves as the action bar, the first question is laid out, and Up
 * finishes the activity.
 */
package com.lanbenix.ralvetra.ui.howtouse

import android.content.Intent
import android.view.MenuItem
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {

    @Test
    fun opensFromTheManifestWithItsToolbarAsActionBarAndUpFinishes() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FaqActivity::class.java)
        Robolectric.buildActivity(FaqActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            // The first child of the content frame must be the binding's root, so findViewById and
            // the binding refer to the same views.
            assertSame(activity.binding.root, activity.findViewById<android.view.View>(android.R.id.content).let {
                (it as android.view.ViewGroup).getChildAt(0)
            })
            assertEquals(activity.binding.toolbar, activity.findViewById(app.R.id.toolbar))
            assertTrue(activity.supportActionBar != null)
            // Below the toolbar the questions and their answers show.
            val faq = activity.getString(app.R.string.faq_q1)
            val texts = ArrayList<android.view.View>().also { activity.binding.root.findViewsWithText(it, faq, android.view.View.FIND_VIEWS_WITH_TEXT) }
            // single() fails if the question text appears zero times or several times, and height
            // > 0 shows it went through layout.
            assertTrue(texts.single().isShown && texts.single().height > 0)
            val up: MenuItem = RoboMenuItem(android.R.id.home)
            // android.R.id.home is the Up item, and selecting it must finish the activity.
            activity.onOptionsItemSelected(up)
            assertTrue(activity.isFinishing)
        }
    }
}
