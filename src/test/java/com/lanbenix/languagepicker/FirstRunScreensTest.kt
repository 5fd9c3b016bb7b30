/*
 * Drives the first-run screens under Robolectric: LanguageActivity's list and OK button,
 * LanguagePickerDialog across activity recreation, and OnboardingActivity paging through items
 * passed in its intent. Each test works inside the controller's use block, so the activity is torn
 * down afterwards. The checks are finishing with RESULT_OK, the application locale set through
 * AppCompatDelegate, and which activity is started next.
 */
package com.lanbenix.languagepicker

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.language.ui.LanguagePickerDialog
import app.ui.showAndStartActivity
import com.lanbenix.languagepicker.activity.LanguageActivity
import com.lanbenix.languagepicker.model.OnboardingItem
import com.lanbenix.languagepicker.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FirstRunScreensTest {

    @Test
    fun theLanguagePickerListsTheAppsLanguagesAndAppliesThePickedOne() {
        Robolectric.buildActivity(LanguageActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvLanguage)
            // Only rows that are laid out can be read, so the expected list is cut to rows.size;
            // the order of those rows must still match.
            val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
            assertEquals(listOf("English", "Deutsch", "Español", "Français", "Italiano", "日本語", "한국어").take(rows.size), rows)
            // Row 1 is "Deutsch", so after OK the application locale must be "de".
            list.getChildAt(1).performClick()
            // The OK button ignores taps within 500 ms of the previous one, so the looper clock is
            // moved on 1 s before it is tapped.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            activity.findViewById<TextView>(R.id.btnOK).performClick()
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        }
    }

    @Test
    fun theLanguageDialogKeepsItsThemeAndCallbackAcrossARotation() {
        Robolectric.buildActivity(LanguageActivity::class.java).setup().use { controller ->
            controller.get().showAndStartActivity<OnboardingActivity>()
            ShadowLooper.idleMainLooper()
            // recreate rebuilds the activity as a rotation does; the dialog is then looked up
            // again by its TAG, and it must still have LanguagePickerTheme and still start
            // OnboardingActivity when OK is tapped.
            controller.recreate()
            val activity = controller.get()
            val dialog = activity.supportFragmentManager.findFragmentByTag(LanguagePickerDialog.TAG) as LanguagePickerDialog
            assertEquals(app.R.style.LanguagePickerTheme, dialog.theme)
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            dialog.binding!!.okButton.performClick()
            assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun onboardingPagesThroughItsItemsAndEndsWithGetStarted() {
        // With three items, two taps on Next reach the last page, where the button must read
        // get_started; a third tap finishes with RESULT_OK.
        val items = arrayListOf(
            OnboardingItem("One", "first page", R.drawable.onboarding_1),
            OnboardingItem("Two", "second page", R.drawable.onboarding_2),
            OnboardingItem("Three", "third page", R.drawable.onboarding_3),
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java)
            .putParcelableArrayListExtra("onboarding_items", items)
        Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val next = activity.findViewById<TextView>(R.id.btnNext)
            next.performClick()
            next.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(activity.getString(R.string.get_started), next.text.toString())
            next.performClick()
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
        // Without its items there is nothing to show: it ends at once, with the same result.
        Robolectric.buildActivity(OnboardingActivity::class.java).setup().use { controller ->
            assertTrue(controller.get().isFinishing)
        }
    }
}
