/*
 * Wraps a BillingLifecycle for one Activity: it builds purchase-flow parameters, picks
 * subscription offers and prices, and turns BillingLifecycle's LiveData events into calls on a
 * BillingListener and a one-shot PurchaseCallback. The host registers it as a lifecycle observer,
 * and onCreate then creates the BillingLifecycle, attaches it to the same owner, copies its
 * LiveData references into the public fields and starts observing. When a billing result comes
 * back OK, it queries product details for the listener's in-app and subscription IDs. Purchase
 * updates from a launched flow go to the callback stored by launchBillingFlow, and product queries
 * run on the io scheduler and deliver on the main thread.
 */
package app.billing2

import io.reactivex.rxjava3.disposables.Disposable
import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single

class BillingManager(
        private val activity: Activity,
        private val application: Application
) : DefaultLifecycleObserver {
    /**
     * These three fields stay null until setupBillingClient copies the BillingLifecycle's LiveData
     * references into them during onCreate.
     */
    var productDetailsMap: MutableLiveData<Map<String, ProductDetails>>? = null
    var purchasesLiveData: MutableLiveData<List<Purchase>>? = null
    var purchasesFlow: LiveData<List<Purchase>>? = null
    /**
     * Set only in setupBillingClient, so any method that touches it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClientLifecycle: BillingLifecycle
    /**
     * Holds the callback for the flow most recently launched. A newer launch replaces it, and
     * notifyPurchaseResult clears it after one delivery.
     */
    private var purchaseCallback: PurchaseCallback? = null
    var listener: BillingListener? = null
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Launch billing purchase flow
     */
    fun launchBillingFlow(productDetails: ProductDetails, callback: PurchaseCallback?) {
        // The callback is stored even when no flow is launched below, so it can still receive the
        // next purchase update.
        purchaseCallback = callback
        if (productDetails.productType == BillingClient.ProductType.INAPP) {
            val billingParams: BillingFlowParams.Builder = buildProductParams(productDetails)
            // Launch the billing flow
            billingClientLifecycle.launchBillingFlow(activity, billingParams.build())
        } else {
            // The token is null only when the product has no subscription offer list. Otherwise
            // the offer whose pricing phase is cheapest is chosen.
            val token: String? = productDetails.subscriptionOfferDetails?.let { getLeastPricedOfferToken(it) }
            val billingParams: BillingFlowParams.Builder? = if (token != null) {
                buildOfferParams(productDetails, token)
            } else null
            if (billingParams != null) {
                // Launch the billing flow
                billingClientLifecycle.launchBillingFlow(activity, billingParams.build())
            }
        }
    }

    /**
     * Wraps the single purchase in a list so it shares the list-based consume path in
     * BillingLifecycle.
     */
    fun consumePurchase(purchase: Purchase): Completable = billingClientLifecycle.consumePurchaseList(listOf(purchase))

    fun startConnection() {
        billingClientLifecycle.scheduleReconnect()
    }

    /**
     * This method helps in getting offer detail list by setting a "tag" name
     */
    fun filterOffersByTag(offers: List<ProductDetails.SubscriptionOfferDetails>, tag: String): List<ProductDetails.SubscriptionOfferDetails> {
        val filteredOffers: MutableList<ProductDetails.SubscriptionOfferDetails> = mutableListOf()
        for (offer in offers) {
            if (offer.offerTags.contains(tag)) {
                filteredOffers.add(offer)
            }
        }
        return filteredOffers
    }

    /**
     * Order matters: lifecycleOwner and billingClientLifecycle must both be set before
     * observeLiveData registers observers that use them.
     */
    override fun onCreate(owner: LifecycleOwner) {
        this.lifecycleOwner = owner
        // Create a new BillingLifecycle and attach it to the lifecycle of the owner.
        setupBillingClient(lifecycleOwner)
        observeLiveData()
    }

    override fun onPause(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {
        // Purchases are restored on resume only when BillingLifecycle reports both ready and
        // restored.
        if (billingClientLifecycle.ready && billingClientLifecycle.restored) {
            billingClientLifecycle.restorePurchases()
        }
    }

    fun buildProductParams(productDetails: ProductDetails): BillingFlowParams.Builder {
        return BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                        listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .build()
                        )
                )
    }

    /**
     * Same as buildProductParams, but it also attaches the chosen subscription offer token to the
     * single product entry.
     */
    fun buildOfferParams(productDetails: ProductDetails, offerToken: String): BillingFlowParams.Builder {
        return BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                        listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .setOfferToken(offerToken)
                                        .build()
                        )
                )
    }

    fun getBillingFlowResult(): Completable {
        return billingClientLifecycle.consumeAll()
    }

    fun acknowledgePurchases(purchases: List<Purchase>): Completable {
        return billingClientLifecycle.consumePurchaseList(purchases)
    }

    /**
     * Returns the billing period of the first zero-priced phase (such as a free trial), scanning
     * offers and phases in list order. It returns an empty string for non-subscription products or
     * when no phase is free.
     */
    fun getBillingPeriod(productDetails: ProductDetails): String {
        if (productDetails.productType == BillingClient.ProductType.SUBS) {
            if (!productDetails.subscriptionOfferDetails.isNullOrEmpty()) {
                for (offer in productDetails.subscriptionOfferDetails!!) {
                    for (pricingPhase in offer!!.pricingPhases.pricingPhaseList) {
                        if (pricingPhase.priceAmountMicros == 0L) {
                            return pricingPhase.billingPeriod
                        }
                    }
                }
            }
        }
        return ""
    }

    /**
     * Picks the lowest non-zero phase price across all offers. Zero-priced phases are skipped
     * because the range starts at 1. For example, phases of 0, 4990000 and 2990000 micros yield
     * the formatted text of the 2990000 phase. The result is "Unavailable" when there are no
     * offers or every phase is free.
     */
    fun getFormattedPrice(productDetails: ProductDetails): String {
        var chosenPrice = Long.Companion.MAX_VALUE
        var formattedPrice = "Unavailable"
        if (!productDetails.subscriptionOfferDetails.isNullOrEmpty()) {
            for (offer in productDetails.subscriptionOfferDetails!!) {
                for (pricingPhase in offer!!.pricingPhases.pricingPhaseList) {
                    val priceAmount = pricingPhase.priceAmountMicros
                    if (priceAmount in 1..<chosenPrice) {
                        chosenPrice = pricingPhase.priceAmountMicros
                        formattedPrice = pricingPhase.formattedPrice
                    }
                }
            }
        }
        return formattedPrice
    }

    override fun onDestroy(owner: LifecycleOwner) {
        billingClientLifecycle.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    fun queryProductDetails(productId: String, productType: String): Single<ProductDetails> {
        // The subscription disposable is added to BillingLifecycle's disposables, so it is held
        // together with that object's other subscriptions.
        return billingClientLifecycle.queryProductDetail(productId, productType)
                .doOnSubscribe { disposable -> billingClientLifecycle.disposables.add(disposable) }
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun queryProductDetailsList(productIds: List<String>, productType: String): Single<List<ProductDetails>> {
        return billingClientLifecycle.queryProductDetailsList(productIds, productType)
                .doOnSubscribe { disposable -> billingClientLifecycle.disposables.add(disposable) }
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun isIabServiceAvailable(): Boolean {
        // Throws until BillingLifecycle's restored flag is set, so callers must wait for
        // initialization to finish.
        if (!billingClientLifecycle.restored) {
            throw RuntimeException("Cannot call isIabServiceAvailable while Billing Client Initializer not finish!")
        }
        return billingClientLifecycle.billingResponseCode == BillingClient.BillingResponseCode.OK
    }

    val isBillingReady: Boolean
        get() = billingClientLifecycle.isSubscriptionSupported2()

    /**
     * Unlike getFormattedPrice, zero-priced phases count here, so an offer with a free trial phase
     * wins. Because the comparison is strict, the first offer reaching a given minimum keeps the
     * token. For example, offer A with phases 0 and 990000 beats offer B with 0. An empty list
     * returns an empty string.
     */
    fun getLeastPricedOfferToken(offerDetailsList: List<ProductDetails.SubscriptionOfferDetails>): String {
        var offerToken = ""
        if (offerDetailsList.isNotEmpty()) {
            var minPriceAmount = Long.Companion.MAX_VALUE
            for (offerDetails in offerDetailsList) {
                for (price in offerDetails.pricingPhases.pricingPhaseList) {
                    if (price.priceAmountMicros < minPriceAmount) {
                        minPriceAmount = price.priceAmountMicros
                        offerToken = offerDetails.offerToken
                    }
                }
            }
        }
        return offerToken
    }

    fun handleBillingResult(responseCode: Int, debugMessage: String) {
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Without a listener, both ID lists are empty, and the query still runs.
            val productIds: List<String> = listener?.getInAppProductIds() ?: ArrayList()
            val subsIds: List<String> = listener?.getSubscriptionProductIds() ?: ArrayList()
            billingClientLifecycle.queryProductDetails(productIds, subsIds)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : CompletableObserver {
                        // The disposable is not stored, so this subscription is not tracked with
                        // BillingLifecycle's disposables.
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onComplete() {
                            if (listener != null) listener!!.onProductDetailsUpdated()
                        }

                        override fun onError(e: Throwable) {
                            // Reports the original billing response code and message, not the
                            // query's exception.
                            if (listener != null) listener!!.onBillingError(responseCode, debugMessage)
                        }
                    })
        } else {
            if (listener != null) listener!!.onBillingError(responseCode, debugMessage)
        }
    }

    fun setupBillingClient(lifeCycle: LifecycleOwner) {
        billingClientLifecycle = BillingLifecycle(application)
        lifeCycle.lifecycle.addObserver(billingClientLifecycle)
        // Copies references to the LiveData instances themselves, so later values posted by
        // BillingLifecycle are visible through these fields.
        purchasesLiveData = billingClientLifecycle.activePurchases
        purchasesFlow = billingClientLifecycle.cachedPurchases
        productDetailsMap = billingClientLifecycle.productDetailsMap
    }

    fun observeLiveData() {
        // Observers are bound to lifecycleOwner, so they only receive values while it is active
        // and are removed when it is destroyed.
        billingClientLifecycle.purchaseUpdates.observe(lifecycleOwner, Observer { purchaseUpdateResponse: PurchaseUpdateResponse -> notifyPurchaseResult(purchaseUpdateResponse.billingResult, purchaseUpdateResponse.purchases) })
        billingClientLifecycle.purchasesLiveData.observe(lifecycleOwner, Observer { purchases: List<Purchase>? -> if (listener != null) listener!!.onPurchasesUpdated(purchases ?: ArrayList<Purchase>()) })
        billingClientLifecycle.billingResults.observe(lifecycleOwner, Observer { result: BillingResult ->
            val debugMessage = result.debugMessage
            handleBillingResult(
                    result.responseCode,
                    debugMessage
            )
        })
        // Connection and disconnection events carry no payload and simply forward to the listener
        // if one is set.
        billingClientLifecycle.connectionEvents.observe(lifecycleOwner, Observer { _: Void? -> if (listener != null) listener!!.onBillingReady() })
        billingClientLifecycle.disconnectEvents.observe(lifecycleOwner, Observer { _: Void? -> if (listener != null) listener!!.onBillingDisconnected() })
    }

    fun notifyPurchaseResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Delivers at most once per launch. An update arriving with no pending callback is
        // dropped.
        if (purchaseCallback != null) {
            purchaseCallback!!.onPurchasesUpdated(billingResult, purchases)
            purchaseCallback = null
        }
    }

    interface PurchaseCallback {
        fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
        fun onCancelled()
    }
}
