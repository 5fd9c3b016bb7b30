/*
 * Holds one process-wide map of product details, replaced whole by each set and read back as
 * given.
 */
package app.billing

import com.android.billingclient.api.ProductDetails

object ProductDetailsStore {

    private var productDetails: Map<String, ProductDetails> = emptyMap()

    fun getProductDetails(): Map<String, ProductDetails> = productDetails

    fun setProductDetails(productDetails: Map<String, ProductDetails>) {
        this.productDetails = productDetails
    }

}
