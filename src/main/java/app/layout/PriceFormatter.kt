package app.layout

import com.android.billingclient.api.ProductDetails

/** Reads prices out of a subscription's pricing phases: the first phase is the offer. */
object PriceFormatter {

    /** The formatted offer price and the formatted regular (last phase) price. */
    fun names(details: ProductDetails): Pair<String, String> {
        val phases = pricingPhases(details)
        return Pair(phases.firstOrNull()?.formattedPrice ?: "", phases.lastOrNull()?.formattedPrice ?: "")
    }

    /** The offer price in micros and its currency code; null when the product has no price. */
    fun priceOffer(details: ProductDetails): Pair<Long, String>? {
        details.oneTimePurchaseOfferDetails?.let { return Pair(it.priceAmountMicros, it.priceCurrencyCode) }
        return pricingPhases(details).firstOrNull()?.let { Pair(it.priceAmountMicros, it.priceCurrencyCode) }
    }

    private fun pricingPhases(details: ProductDetails): List<ProductDetails.PricingPhase> =
        details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList ?: emptyList()
}
