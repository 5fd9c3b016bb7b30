/*
 * Drives MainActivity's fourth bottom-navigation tab under Robolectric. It checks the share,
 * contact, privacy policy and premium rows, and the rate dialog that opens the store once and then
 * hides its row. It also checks that the language dialog applies the chosen locale. Each test
 * starts from a reset database and finishes by resetting the app locales, so neither test sees
 * state left by the other.
 */
package app.more

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.themeRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanbenix.ralvetra.data.DbTestSupport
import com.lanbenix.ralvetra.ui.main.MainActivity
import com.lanbenix.ralvetra.ui.policy.PrivacyPolicyActivity
import com.lanbenix.ralvetra.ui.purchase.GetProActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import res.R

@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        DbTestSupport.reset()
        // Set before the activity is built, so it starts with the policy already accepted.
        app.themeRepository.setPrivacyPolicyAccepted(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_tab_fourth
        // Runs the posted work so the tab switch is done before the views are looked up.
        ShadowLooper.idleMainLooper()
        // Drains every activity started during setup, so click only sees the intent that its own
        // click starts.
        while (shadowOf(controller.get()).nextStartedActivity != null) Unit
    }

    @After
    fun tearDown() {
        controller.close()
        // Clears the locale the language test applies so it does not carry into later tests.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        DbTestSupport.reset()
    }

    private fun click(id: Int): Intent? {
        controller.get().findViewById<View>(id).performClick()
        // This is null when the click started no activity.
        return shadowOf(controller.get()).nextStartedActivity
    }

    @Test
    fun rowsShareContactShowThePolicyOfferPremiumAndRateOnceOnTheStore() {
        // Share and contact start a wrapper intent, so the real intent is read from its
        // EXTRA_INTENT.
        val share = click(R.id.btnShareThisApp)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.lanbenix.ralvetra"))
        val mail = click(R.id.btnContactUs)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString!!.startsWith("mailto:feedback@example.com?body="))
        assertEquals(PrivacyPolicyActivity::class.java.name, click(R.id.btnPrivacyPolicy)!!.component!!.className)
        assertEquals(GetProActivity::class.java.name, click(R.id.imgTop)!!.component!!.className)

        val rateRow = controller.get().findViewById<View>(R.id.btnRateUs)
        assertEquals(View.VISIBLE, rateRow.visibility)
        rateRow.performClick()
        val rating = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog's view holds the star row as child 1. Child 4 of that row is the fifth star.
        val stars = (shadowOf(rating).view as LinearLayout).getChildAt(1) as LinearLayout
        stars.getChildAt(4).performClick()
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // After the positive button, the store page is opened, rating is switched off for good and
        // the row is hidden.
        assertEquals("market://details?id=com.lanbenix.ralvetra", shadowOf(controller.get()).nextStartedActivity.dataString)
        assertFalse(app.themeRepository.shouldShowRating())
        assertEquals(View.GONE, rateRow.visibility)
    }

    @Test
    fun languageRowAppliesTheLanguagePickedInTheDialog() {
        click(R.id.btnLanguage)
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Measure and layout make the RecyclerView create its item views. Without them childCount
        // is 0 and no language can be found.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }
            .first { it.text.toString() == "Deutsch" }.performClick()
        dialog.findViewById<View>(R.id.btnOk).performClick()
        // Picking Deutsch and confirming sets the app locales to de and closes the dialog.
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertFalse(dialog.isShowing)
    }
}
