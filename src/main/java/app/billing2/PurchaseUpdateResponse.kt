/*
 * Pairs a billing result with the purchases it reported, possibly null.
 */
package app.billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class PurchaseUpdateResponse(
        val billingResult: BillingResult,
        val purchases: List<Purchase>?
)
