package com.lanbenix.ralvetra.model

import com.android.billingclient.api.w_2

/**
 * Product may be null; price and coin stay unparsed strings.
 */
class ValreTec(price: String, coin: String, product: w_2?) {
    var price: String = price
    var coin: String = coin
    var product: w_2? = product
}
