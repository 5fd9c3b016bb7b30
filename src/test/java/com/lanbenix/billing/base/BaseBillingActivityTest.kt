package com.lanbenix.billing.base

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.billing.PurchaseCache
import app.billing2.BillingListener
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BaseBillingActivityTest {

    /** A screen on the billing base, as the splash is: it only records what the engine tells it. */
    class BillingScreen : BaseBillingActivity() {
        val events = mutableListOf<String>()
        override fun getContentView(): View = FrameLayout(this)
        override fun createBillingListener() = object : BillingListener {
            override fun getInAppProductIds() = listOf("product_one_time")
            override fun getSubscriptionProductIds() = listOf("premium_weekly_14")
            override fun onInit() {
                billingManager?.let { lifecycle.addObserver(it) }
            }
            override fun onBillingReady() { events += "connected, paid=${hasPurchasedProduct()}" }
            override fun onProductDetailsUpdated() { events += "details" }
        }
    }

    @After
    fun forgetPurchases() {
        BillingClient.clearTestPurchases()
        PurchaseCache.getInstance().setPurchases(emptyList())
    }

    private fun connect(): BillingScreen {
        val screen = Robolectric.buildActivity(BillingScreen::class.java).setup().get()
        // The engine connects after its first reconnect delay (1 s); the product query runs on Rx io.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The details come back from Rx io: on a loaded machine that can take longer than the loop above.
        repeat(100) { if (screen.events.size < 2) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        return screen
    }

    @Test
    fun connectingReachesTheListenerUnpaidThenTheProductDetails() {
        val screen = connect()
        assertEquals(listOf("connected, paid=false", "details"), screen.events)
        assertEquals(1, screen.getProductIndex("premium_weekly_14"))
        assertTrue(screen.getProductDetailsMap()!!.value!!.containsKey("premium_weekly_14"))
    }

    @Test
    fun aRestoredPurchaseOfAListedProductCountsAsPaid() {
        BillingClient.addTestPurchase("premium_weekly_14", BillingClient.ProductType.SUBS)
        val screen = connect()
        assertEquals("connected, paid=true", screen.events.first())
        assertFalse(screen.isFinishing)
    }
}
