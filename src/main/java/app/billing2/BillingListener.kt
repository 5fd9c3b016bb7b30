package app.billing2

import com.android.billingclient.api.Purchase

/**
 * What a screen hands to [BillingManager]: the product ids to query, and the billing events it
 * wants to hear about. Only the ids are required.
 */
interface BillingListener {
    fun getInAppProductIds(): List<String>

    fun getSubscriptionProductIds(): List<String>

    /** Called once the listener is set, before the billing client connects. */
    fun onInit() {}

    /** The billing client is connected and the owned purchases are restored. */
    fun onBillingReady() {}

    fun onBillingDisconnected() {}

    fun onPurchasesUpdated(purchases: List<Purchase>) {}

    /** The details of the listed products have been queried. */
    fun onProductDetailsUpdated() {}

    fun onBillingError(code: Int, message: String) {}
}
