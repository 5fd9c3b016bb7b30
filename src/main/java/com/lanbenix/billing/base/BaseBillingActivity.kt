package com.lanbenix.billing.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import app.billing.PurchaseCache
import app.billing2.BillingListener
import app.billing2.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import java.time.Period

/**
 * Base Activity class that owns a [BillingManager] and exposes its billing state.
 */
abstract class BaseBillingActivity : AppCompatActivity() {
    /**
     * Implemented by derived classes to create their billing listener.
     *
     * @return BillingListener implementation that handles billing-related events
     */
    protected abstract fun createBillingListener(): BillingListener

    /**
     * Implemented by derived classes to return the main content view.
     *
     * @return The root View of the activity's layout
     */
    protected abstract fun getContentView(): View

    /**
     * Instance of BillingManager that handles the billing operations.
     * It is created in [onCreate].
     */
    protected var billingManager: BillingManager? = null

    /**
     * Returns the LiveData containing the current list of purchases.
     *
     * @return LiveData containing list of purchases, or null if billing manager is not initialized
     */
    fun getPurchasesLiveData(): LiveData<List<Purchase>>? = billingManager?.purchasesLiveData

    /**
     * Provides LiveData of purchases from the billing manager.
     *
     * @return LiveData containing list of purchases, or null if billing manager is not initialized
     */
    fun getPurchaseHistoryLiveData(): LiveData<List<Purchase>>? = billingManager?.purchasesFlow

    /**
     * @return true if the billing service is available, false otherwise
     */
    fun isConnected(): Boolean = billingManager?.isIabServiceAvailable() ?: false

    /**
     * Checks if the user has purchased any of the in-app products or subscriptions
     * reported by the billing listener.
     *
     * @return true if the user has any valid purchases, false otherwise
     */
    fun hasPurchasedProduct(): Boolean {
        // Returns false until onCreate has created billingManager and set a listener.
        val listener = billingManager?.listener ?: return false
        // Duplicate ids across the two lists are harmless, since any() stops at the first match.
        val productIds = listener.getInAppProductIds() + listener.getSubscriptionProductIds()
        // Ownership is read from the process-wide PurchaseCache, not from this manager's purchase
        // LiveData.
        return productIds.any { PurchaseCache.getInstance().hasPurchase(it) }
    }

    /**
     * @return true if the billing system is ready, false otherwise
     */
    fun hasPendingPurchases(): Boolean = billingManager?.isBillingReady ?: false

    /**
     * Lets the layout draw behind transparent status and navigation bars.
     *
     * @param hideStatusBar If true, the light status bar flag is set
     */
    protected fun setImmersiveMode(hideStatusBar: Boolean) {
        window.run {
            // The status bar colour below only takes effect once the translucent flag is cleared.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Android applies statusBarColor and navigationBarColor only while this flag is set.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            if (hideStatusBar) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * Initiates the purchase flow for a given product.
     *
     * @param productDetails The details of the product to be purchased
     * @param callback Optional callback to handle purchase completion events
     */
    fun launchPurchase(
        productDetails: ProductDetails?,
        callback: BillingManager.PurchaseCallback?
    ) {
        // productDetails must be non-null once billingManager exists; a null then throws
        // NullPointerException. Before onCreate nothing happens, whatever is passed.
        billingManager?.launchBillingFlow(productDetails!!, callback)
    }

    fun endConnection() {
        billingManager?.startConnection()
    }

    /**
     * Initializes the billing manager and its listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getContentView() is first called here, so subclasses must be able to build their view at
        // this point.
        setContentView(getContentView())
        billingManager = BillingManager(this, application)
        // The listener is set before onInit is called, so onInit can already reach billingManager.
        billingManager?.listener = createBillingListener()
        billingManager?.listener?.onInit()
    }

    /**
     * Restores previous purchases.
     *
     * Note: This operation is subscribed on the IO scheduler and
     * observed on the main thread.
     */
    protected fun restorePurchases() {
        // RestoreObserver ignores errors, so a failed restore gives callers no signal.
        billingManager?.getBillingFlowResult()
            ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(RestoreObserver())
    }

    /**
     * Observer for purchase restoration; all events are ignored.
     */
    private class RestoreObserver :
        CompletableObserver {
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }

        override fun onSubscribe(d: Disposable) {
        }
    }

    /**
     * Acknowledges the given purchases.
     *
     * @param purchases List of purchases to acknowledge
     */
    protected fun acknowledgePurchases(purchases: List<Purchase>?) {
        // A null list does nothing; an empty list is still passed to the manager.
        purchases?.let {
            billingManager?.acknowledgePurchases(it)
                ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe(AcknowledgeObserver())
        }
    }

    /**
     * Observer for purchase acknowledgments; all events are ignored.
     */
    private class AcknowledgeObserver :
        CompletableObserver {
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }

        override fun onSubscribe(d: Disposable) {
        }
    }

    /**
     * Extracts the number of free trial days from product details.
     * Uses java.time on API 26+ and a library period parser below it.
     *
     * @param productDetails The product details containing trial period information
     * @return Number of free trial days
     */
    fun getFreeTrialDays(productDetails: ProductDetails?): Int {
        // Null details mean no trial.
        if (productDetails == null) return 0
        val billingPeriod = billingManager?.getBillingPeriod(productDetails)
        Log.d(TAG, "getFreeTrialDays: $billingPeriod")
        // A null or empty period also means no trial.
        return if (!TextUtils.isEmpty(billingPeriod)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // ISO-8601 text, e.g. "P7D" gives 7 and "P1W" gives 7 because weeks become days.
                // "P1M" gives 0, since months are held apart from days. Malformed text throws
                // DateTimeParseException.
                Period.parse(billingPeriod).days
            } else {
                org.threeten.bp.Period.parse(billingPeriod).days
            }
        } else 0
    }
    /**
     * Extracts the number of free trial days from the cached product details.
     * Uses java.time on API 26+ and a library period parser below it.
     *
     * @param productId The product id to look up
     * @return Number of free trial days
     */
    fun getFreeTrialDays(productId: String): Int {
        // A product missing from the cache means no trial.
        val productDetails = PurchaseCache.getInstance().getProductDetail(productId) ?: return 0
        val billingPeriod = billingManager?.getBillingPeriod(productDetails)
        Log.d(TAG, "getFreeTrialDays: $billingPeriod")
        return if (!TextUtils.isEmpty(billingPeriod)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Period.parse(billingPeriod).days
            } else {
                org.threeten.bp.Period.parse(billingPeriod).days
            }
        } else 0
    }

    /**
     * Retrieves the formatted price for a product.
     * Handles both one-time products and subscriptions.
     *
     * @param productDetails The product details containing price information
     * @return Formatted price string, or "Unavailable"
     */
    fun getPriceText(productDetails: ProductDetails?): String {
        if (productDetails == null) return "Unavailable"

        // Any type other than INAPP is priced as a subscription.
        return when {
            // One-time purchase
            productDetails.productType == BillingClient.ProductType.INAPP -> {
                productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: "Unavailable"
            }
            // Subscription
            else -> {
                billingManager?.getFormattedPrice(productDetails) ?: "Unavailable"
            }
        }
    }

    /**
     * Queries details for a single product of the specified type.
     *
     * @param productId The product identifier to query
     * @param productType The type of product
     * @return Single containing the product details
     */
    fun queryProductDetails(
        productId: String,
        productType: String
    ): Single<ProductDetails>? {
        // Null until onCreate has created billingManager.
        return billingManager?.queryProductDetails(productId, productType)
    }

    /**
     * Queries details for a list of products of the same type.
     *
     * @param productIds List of product identifiers to query
     * @param productType The common type for all products in the list
     * @return Single containing list of product details
     */
    fun queryProductDetailsList(
        productIds: List<String?>,
        productType: String
    ): Single<List<ProductDetails>>? {
        return billingManager?.queryProductDetailsList(productIds.filterNotNull(), productType)
    }

    /**
     * Position of [productId] in the listener's in-app then subscription ids; -1 when it is not
     * there or before onCreate.
     */
    fun getProductIndex(productId: String): Int {
        val listener = billingManager?.listener ?: return -1
        return (listener.getInAppProductIds() + listener.getSubscriptionProductIds()).indexOf(productId)
    }

    /**
     * Retrieves a LiveData map of all product details.
     *
     * @return LiveData containing map of product IDs to their details
     */
    fun getProductDetailsMap(): LiveData<Map<String, ProductDetails>>? {
        // Null until onCreate has created billingManager.
        return billingManager?.productDetailsMap
    }


    companion object {
        private const val TAG = "BaseBillingActivity"
    }

}
