/*
 * Drives the purchase screens under Robolectric against the test billing client. Each test first
 * lets billing connect and fill ProductDetailsStore, either on the home screen or on the splash.
 * It then goes on to GetProActivity or the discount offer dialog and checks what a purchase does
 * to the premium state. Purchases are seeded through BillingClient.addTestPurchase before the
 * first screen is built, so billing reports them when it connects. Premium state is held in
 * process-wide objects (AdsConfig, PurchaseCache, ProductDetailsStore), so tearDown puts each back
 * to its unpaid default after every test.
 */
package com.lanbenix.ralvetra.ui.purchase

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.billing.ProductDetailsStore
import app.billing.PurchaseCache
import app.prefs.SubscriptionPrefs
import com.android.billingclient.api.BillingClient
import com.lanbenix.adsmodule.AdsConfig
import com.lanbenix.ralvetra.data.DbTestSupport
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.ui.main.MainActivity
import com.lanbenix.ralvetra.waitFor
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GetProFlowTest {
    /**
     * The application whose preferences SubscriptionPrefs.isSubscribed reads in the premium
     * checks.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Every test starts from the state DbTestSupport.reset leaves, whatever an earlier test
        // stored.
        DbTestSupport.reset()
    }

    @After
    fun tearDown() {
        // The billing fakes and flags outlive a test, so they are cleared here; otherwise the
        // subscription seeded by the restore test would make later tests see a paying user.
        BillingClient.clearTestPurchases()
        PurchaseCache.getInstance().setPurchases(emptyList())
        ProductDetailsStore.setProductDetails(emptyMap())
        // The home screen sets this flag when billing finds a subscription (the restore test
        // asserts it true), and nothing else in these tests clears it.
        AdsConfig.isPremium = false
        DbTestSupport.reset()
    }

    /** The home screen once its billing has connected and handed the product details on. */
    private fun home(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        .also { waitFor(advanceMs = 100) { ProductDetailsStore.getProductDetails()["pro_yearly_discount"] } }

    /**
     * TextView.text is a CharSequence, so labels are turned into Strings before they are compared
     * with literals.
     */
    private fun TextView.string() = text.toString()

    @Test
    fun getProFromTheHomeScreenListsThePlansAndAnUnpaidPurchaseUnlocksNothing() {
        // `use` closes the controller at the end of the block, which tears the home screen down
        // even when an assertion fails.
        home().use { main ->
            main.get().findViewById<View>(R.id.btnGetPremium).performClick()
            // Robolectric only records started activities, so the intent the Get Pro button sent
            // for a result is taken from the shadow and used to build the real GetProActivity.
            val request = shadowOf(main.get()).nextStartedActivityForResult
            assertEquals(GetProActivity::class.java.name, request.intent.component!!.className)
            Robolectric.buildActivity(GetProActivity::class.java, request.intent).setup().use { pro ->
                val screen = pro.get()
                // The plan list holds six rows.
                assertEquals(6, screen.findViewById<RecyclerView>(R.id.rvPlans).adapter!!.itemCount)
                // The yearly label shows the yearly price followed by a per-week figure in
                // parentheses.
                assertEquals("$1.00/year ($0.02/week)", screen.findViewById<TextView>(R.id.rbYearly).string())
                assertTrue(screen.findViewById<TextView>(R.id.rbWeekly).string().startsWith("$1.00"))

                // Billing answers the purchase on the main looper, so the looper is idled before
                // the screen is checked.
                screen.findViewById<View>(R.id.btnPurchase).performClick()
                ShadowLooper.idleMainLooper()
                assertFalse(screen.isFinishing)
                // An unpaid purchase leaves the screen open, and it sets none of the ads flag, the
                // stored subscription or the billing base's product list.
                assertFalse(AdsConfig.isPremium || SubscriptionPrefs.isSubscribed(app) || BaseBillingActivity.hasAnyProduct())

                screen.findViewById<View>(R.id.btnBack).performClick()
                assertTrue(screen.isFinishing)
                // Back ends the screen with RESULT_CANCELED, the result the next test feeds to the
                // home screen to bring up the discount offer.
                assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
            }
        }
    }

    @Test
    fun backFromGetProTheDiscountOfferCountsDownAndAnUnpaidBuyKeepsItOpen() {
        home().use { main ->
            main.get().findViewById<View>(R.id.btnGetPremium).performClick()
            val request = shadowOf(main.get()).nextStartedActivityForResult
            // Handing RESULT_CANCELED back to the home screen stands for leaving GetProActivity
            // without buying; the home screen answers by posting the offer dialog, which
            // idleMainLooper then shows.
            shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
            ShadowLooper.idleMainLooper()
            val offer = ShadowDialog.getLatestDialog()
            assertTrue(offer.isShowing)
            assertEquals("$1.00 ($0.02/week)", offer.findViewById<TextView>(R.id.tvNewPrice).string())
            // The offer's title, subtitle and the listed feature lines must each have some text.
            assertTrue(listOf(R.id.tvTitle, R.id.tvSubtitle, R.id.tvFeature1, R.id.tvFeature2, R.id.tvFeature4)
                .all { offer.findViewById<TextView>(it).string().isNotBlank() })
            val timer = offer.findViewById<ViewGroup>(R.id.timerView)
            // Reads the timer's children at even indexes 0, 2, 4, … and joins them with colons;
            // the children at odd indexes are skipped.
            val cells = { (0 until timer.childCount step 2).joinToString(":") { (timer.getChildAt(it) as TextView).string() } }
            assertEquals("24:00:00", cells())
            // Moving the main looper's clock on by one second ticks the countdown once, from
            // 24:00:00 to 23:59:59.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertEquals("23:59:59", cells())

            offer.findViewById<View>(R.id.btnPurchase).performClick()
            ShadowLooper.idleMainLooper()
            // As on GetProActivity, an unpaid purchase from the offer keeps it showing and unlocks
            // nothing.
            assertTrue(offer.isShowing)
            assertFalse(AdsConfig.isPremium || BaseBillingActivity.hasAnyProduct())

            offer.findViewById<View>(R.id.btnClose).performClick()
            assertFalse(offer.isShowing)
        }
    }

    @Test
    fun aRestoredPurchaseCountsAsPaidOnTheHomeScreenAndGetProClosesItself() {
        // Seeded before the home screen exists, so the subscription is already there when billing
        // connects, as a purchase being restored would be.
        BillingClient.addTestPurchase("premium_yearly", BillingClient.ProductType.SUBS)
        home().use { main ->
            assertEquals(View.GONE, main.get().findViewById<View>(R.id.btnGetPremium).visibility)
            assertTrue(AdsConfig.isPremium && SubscriptionPrefs.isSubscribed(app))
            // takeIf turns a false isFinishing into null, so waitFor keeps moving the clock on 100
            // ms at a time until the screen has closed itself.
            Robolectric.buildActivity(GetProActivity::class.java, android.content.Intent(main.get(), GetProActivity::class.java))
                .setup().use { pro -> assertTrue(waitFor(advanceMs = 100) { pro.get().isFinishing.takeIf { it } } == true) }
        }
    }

    @Test
    fun aCoinPackAloneLeavesTheSplashAndGetProUnpaid() {
        // A one-time INAPP product, not a subscription.
        BillingClient.addTestPurchase("coin_700", BillingClient.ProductType.INAPP)
        Robolectric.buildActivity(com.lanbenix.ralvetra.ui.splash.SplashActivity::class.java).setup().use {
            // The discounted yearly product appearing in the store shows that billing has
            // connected and its queries have run, so the flags below are read after the purchase
            // was seen.
            waitFor(advanceMs = 100) { ProductDetailsStore.getProductDetails()["pro_yearly_discount"] }
            assertFalse(AdsConfig.isPremium || SubscriptionPrefs.isSubscribed(app))
        }
        // Built without extras; waiting for a "$" price on the yearly label shows the product
        // details have loaded. Unlike the subscription case, the screen then stays open.
        Robolectric.buildActivity(GetProActivity::class.java).setup().use { pro ->
            waitFor(advanceMs = 100) { pro.get().findViewById<TextView>(R.id.rbYearly).string().takeIf { it.startsWith("$") } }
            assertFalse(pro.get().isFinishing)
        }
    }
}
