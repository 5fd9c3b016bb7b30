package app.billing2

import com.android.billingclient.api.Purchase

/**
 * What a screen hands to [BillingManager]: the product ids to query, and the billing events.
 * The two base billing activities call [onInit] once the listener is set (it attaches the manager
 * to the screen's lifecycle); the manager calls the rest.
 */
interface BillingListener {
    /** One-time (in-app) product ids whose details are queried once connected. */
    fun getInAppProductIds(): List<String>

    /** Subscription product ids whose details are queried once connected. */
    fun getSubscriptionProductIds(): List<String>

    fun onInit() {}

    /** The service is connected and the owned purchases are restored. */
    fun onServiceConnected() {}

    /** The product details of both id lists are queried. */
    fun onPurchaseCompleted() {}

    fun onPurchaseError(responseCode: Int, message: String) {}

    fun onPurchasesUpdated(purchases: List<Purchase>) {}

    fun onDisconnected() {}
}
