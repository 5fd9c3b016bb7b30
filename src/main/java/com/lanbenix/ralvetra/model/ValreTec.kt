/*
 * Holds a price string, a coin string and optional Play Billing product details together.
 */
package com.lanbenix.ralvetra.model

import com.android.billingclient.api.ProductDetails

class ValreTec(price: String, coin: String, product: ProductDetails?) {
    var price: String = price
    var coin: String = coin
    var product: ProductDetails? = product
}
