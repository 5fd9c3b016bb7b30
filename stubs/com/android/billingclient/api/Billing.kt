// Stand-in for Google Play Billing (com.android.billingclient.api), which needs the Play Store app.
// The client connects at once and lists product details for the ids it is asked for, each priced
// plainly (1.00 USD, one full-price phase for a subscription). It holds no purchase: a purchase flow
// ends unpaid (USER_CANCELED). Only a test's own call (BillingClient.addTestPurchase) adds a purchase.
// Only the members the project calls.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.text.NumberFormat
import java.util.Locale

class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {
    class Builder {
        private var responseCode = BillingClient.BillingResponseCode.OK
        private var debugMessage = ""
        fun setResponseCode(responseCode: Int) = apply { this.responseCode = responseCode }
        fun setDebugMessage(debugMessage: String) = apply { this.debugMessage = debugMessage }
        fun build() = BillingResult(responseCode, debugMessage)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
        internal fun of(responseCode: Int, debugMessage: String = "") =
            newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build()
    }
}

class Purchase internal constructor(
    val products: List<String>,
    val quantity: Int,
    val purchaseToken: String,
    val orderId: String?,
    internal val productType: String
) {
    var purchaseState = PurchaseState.PURCHASED
        internal set
    var isAcknowledged = false
        internal set

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class ProductDetails internal constructor(val productId: String, val productType: String) {

    class OneTimePurchaseOfferDetails internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String
    )

    class PricingPhase internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String
    )

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class SubscriptionOfferDetails internal constructor(
        val offerToken: String,
        val offerTags: List<String>,
        val pricingPhases: PricingPhases
    )

    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? =
        if (productType == BillingClient.ProductType.INAPP)
            OneTimePurchaseOfferDetails(PLAIN_PRICE, PLAIN_PRICE_MICROS, CURRENCY) else null

    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? =
        if (productType == BillingClient.ProductType.SUBS) listOf(
            SubscriptionOfferDetails(
                "$productId-base", emptyList(),
                PricingPhases(listOf(PricingPhase(PLAIN_PRICE, PLAIN_PRICE_MICROS, CURRENCY, "P1M")))
            )
        ) else null

    private companion object {
        const val CURRENCY = "USD"
        const val PLAIN_PRICE_MICROS = 1_000_000L
        val PLAIN_PRICE: String = NumberFormat.getCurrencyInstance(Locale.US).format(1.0)
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = apply { this.productType = productType }
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var productList = emptyList<Product>()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var productType = ""
        fun setProductType(productType: String) = apply { this.productType = productType }
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = ConsumeParams(purchaseToken)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?, val offerToken: String?) {
        class Builder {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }
            fun build() = ProductDetailsParams(productDetails, offerToken)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var productDetailsParamsList = emptyList<ProductDetailsParams>()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { productDetailsParamsList = list }
        fun build() = BillingFlowParams(productDetailsParamsList)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ERROR = 6
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object FeatureType {
        const val SUBSCRIPTIONS = "subscriptions"
    }

    class Builder internal constructor(context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        /**
         * Building works with no listener and without this call. The real builder throws
         * IllegalArgumentException when pending purchases are not enabled or no listener is set.
         */
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(listener)
    }

    var isReady = false
        private set

    /**
     * Reports success at once, inside this call. The real client calls back later, after binding
     * to the Play Store service, and can fail.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    /**
     * The feature argument is ignored: any feature is OK once connected. The real client answers
     * FEATURE_NOT_SUPPORTED for unsupported ones.
     */
    fun isFeatureSupported(feature: String): BillingResult =
        BillingResult.of(if (isReady) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED)

    /**
     * Returns details for every id asked for, synchronously. The real client omits ids that are
     * not set up as products for the app.
     */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(
            BillingResult.of(BillingResponseCode.OK),
            params.productList.map { ProductDetails(it.productId, it.productType) }
        )

    /**
     * Reads a list shared by all clients, filled only by addTestPurchase, even before
     * startConnection. The real client returns the account's purchases from Play and reports
     * SERVICE_DISCONNECTED when not connected.
     */
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(
            BillingResult.of(BillingResponseCode.OK),
            synchronized(purchases) { purchases.filter { it.productType == params.productType } }
        )

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val removed = synchronized(purchases) { purchases.removeAll { it.purchaseToken == params.purchaseToken } }
        listener.onConsumeResponse(
            BillingResult.of(if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED),
            params.purchaseToken
        )
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = synchronized(purchases) { purchases.find { it.purchaseToken == params.purchaseToken } }
        purchase?.isAcknowledged = true
        listener.onAcknowledgePurchaseResponse(
            BillingResult.of(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)
        )
    }

    /** The purchase screen is left unpaid: the listener hears USER_CANCELED with no purchase. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        Handler(Looper.getMainLooper()).post {
            purchasesUpdatedListener?.onPurchasesUpdated(
                BillingResult.of(BillingResponseCode.USER_CANCELED, "No Play Store here"), null
            )
        }
        return BillingResult.of(BillingResponseCode.OK)
    }

    companion object {
        private val purchases = mutableListOf<Purchase>()

        @JvmStatic fun newBuilder(context: Context) = Builder(context)

        /** For tests only: records an owned (purchased, unacknowledged) product, as if bought earlier. */
        @JvmStatic fun addTestPurchase(productId: String, productType: String, quantity: Int = 1): Purchase {
            val token = "test-token-$productId-${System.nanoTime()}"
            return Purchase(listOf(productId), quantity, token, "TEST.$productId", productType)
                .also { synchronized(purchases) { purchases.add(it) } }
        }

        /** For tests only: forgets the purchases added by [addTestPurchase]. */
        @JvmStatic fun clearTestPurchases() = synchronized(purchases) { purchases.clear() }
    }
}
