/*
 * Configures a yearly purchase screen with this app's product lists, two fixed product ids and the
 * feature rows it shows, then reacts to billing outcomes. A failed purchase shows a
 * non-cancellable dialog whose OK closes the screen. A purchase update that leaves a purchased
 * product publishes a success event, marks the user premium for ads and in prefs, returns
 * RESULT_OK and leaves through the back dispatcher. A back press otherwise shows an interstitial
 * before closing, unless a pro discount can be shown, in which case the screen just finishes.
 */
package com.lanbenix.ralvetra.ui.purchase

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.lanbenix.adsmodule.AdsConfig
import com.lanbenix.billing.ui.YearlyPurchaseActivity
import products.ProductIds
import app.event.AppEvent
import app.event.RxBus
import app.extensions.canShowProDiscount
import app.extensions.setBackPressedAction
import app.extensions.showInterstitialAdToFinish
import app.prefs.SubscriptionPrefs
import app.res.R
import ui.plans.FeatureItem

class GetProActivity : YearlyPurchaseActivity() {

    override val productIds: List<String> get() = ProductIds.inAppIds()

    override val subscriptionSkus: List<String> get() = ProductIds.subscriptionIds()

    override val weeklyProductId: String get() = "premium_weekly_14"

    override val yearlyProductId: String get() = "premium_yearly"

    override val productItems: List<FeatureItem> get() {
        return listOf(
            FeatureItem(0, 0, false),
            FeatureItem(R.drawable.ic_3d_diamond, R.string.save_more_later, true),
            FeatureItem(R.drawable.ic_diamond, R.string.unlimited_daily_collections, true),
            FeatureItem(
                R.drawable.ic_exclusive_collection,
                R.string.permanent_collection_access_desc,
                false
            ),
            FeatureItem(R.drawable.ic_icon_pack, R.string.powerful_coins, false),
            FeatureItem(R.drawable.ic_no_ads, R.string.no_ads_desc, false)
        )
    }

    override fun onPurchaseComplete() {
    }

    override fun onPurchaseError(code: Int, message: String) {
        showErrorDialog()
    }

    fun showErrorDialog() {
        AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
            .setCancelable(false)
            .setTitle(R.string.pay_fail)
            .setMessage(R.string.pay_fail_description)
            .setPositiveButton(android.R.string.ok) { di, _ -> finish() }
            .create()
            .show()
    }


    /**
     * Runs for every billing update, but the purchases argument is not read: the base class's
     * hasPurchasedProduct decides. RESULT_OK is set before going back so that callers that started
     * this screen for a result get a success code.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (hasPurchasedProduct()) {
            AppEvent.PurchaseSuccessEvent()
                .let { RxBus.publish(it) }

            AdsConfig.isPremium = true
            SubscriptionPrefs.setSubscribed(this, hasPurchasedProduct())

            setResult(RESULT_OK)

            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackPressedAction {
            // When there is no discount to offer, closing goes through an interstitial ad first.
            if (!canShowProDiscount) {
                showInterstitialAdToFinish()
            } else {
                finish()
            }
        }
    }
}
