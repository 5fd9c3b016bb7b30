/*
 * Keeps billing state in memory in one shared instance from getInstance: a purchase list, a
 * pending-purchase list, an acknowledged-purchase list and a map of product details. The add
 * methods append, duplicates included. The set methods clear a list and refill it from the given
 * data. The get methods return the backing lists themselves, so later changes to the cache show
 * through them.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

class PurchaseCache {

    private val purchases = mutableListOf<Purchase>()

    /**
     * Keyed by productId when filled through putProductDetail or putProductDetails, but
     * putProductDetailByKey accepts any key, and getProductDetail finds a detail only under the
     * key it was stored with. A second detail under the same key replaces the first.
     */
    private var productDetails = hashMapOf<String, ProductDetails>()

    private val pendingPurchases = mutableListOf<Purchase>()

    private val acknowledgedPurchases = mutableListOf<Purchase>()

    fun addPendingPurchase(purchase: Purchase): Boolean {
        return pendingPurchases.add(purchase)
    }

    fun putProductDetail(productDetail: ProductDetails) {
        productDetails[productDetail.productId] = productDetail
    }

    fun putProductDetailByKey(key: String, productDetail: ProductDetails) {
        productDetails[key] = productDetail
    }

    fun putProductDetails(data: List<ProductDetails>) {
        for (productDetail in data) {
            productDetails[productDetail.productId] = productDetail
        }
    }

    fun addPurchase(purchase: Purchase): Boolean {
        return purchases.add(purchase)
    }

    fun addPurchases(data: List<Purchase>): Boolean {
        return purchases.addAll(data)
    }

    fun addAcknowledgedPurchases(vararg data: Purchase) {
        acknowledgedPurchases.addAll(data)
    }

    fun clearPendingPurchases() {
        pendingPurchases.clear()
    }

    fun clearAcknowledgedPurchases() {
        acknowledgedPurchases.clear()
    }

    fun getPendingPurchases(): List<Purchase> {
        return pendingPurchases
    }

    fun getProductDetail(productId: String): ProductDetails? {
        return productDetails[productId]
    }

    fun getPurchases(): List<Purchase> {
        return purchases
    }

    fun getAcknowledgedPurchases(): List<Purchase> = acknowledgedPurchases

    fun hasPendingPurchase(productId: String): Boolean {
        // True when any pending purchase lists the id among its products, so a purchase covering
        // several products matches each of them.
        return pendingPurchases.any { it.products.contains(productId) }
    }

    fun hasPurchase(productId: String): Boolean {
        return purchases.any { it.products.contains(productId) }
    }

    fun setPendingPurchases(data: List<Purchase>) {
        pendingPurchases.clear()
        pendingPurchases.addAll(data)
    }

    // Returns the given map as a mutable map; the cached details are left unchanged.
    fun setProductDetails(productDetails: Map<String, ProductDetails>): MutableMap<String, ProductDetails> {
        return productDetails as MutableMap<String, ProductDetails>
    }

    fun setPurchases(data: List<Purchase>) {
        purchases.clear()
        purchases.addAll(data)
    }

    fun setAcknowledgedPurchases(data: List<Purchase>) {
        acknowledgedPurchases.clear()
        acknowledgedPurchases.addAll(data)
    }

    companion object {

        @Volatile
        private var INSTANCE: PurchaseCache? = null

        @JvmStatic
        fun getInstance(): PurchaseCache {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second check inside the lock stops two racing threads from each creating
            // one.
            return INSTANCE ?: synchronized(PurchaseCache::class.java) {
                INSTANCE ?: PurchaseCache().also {
                    INSTANCE = it
                }
            }
        }
    }

}
