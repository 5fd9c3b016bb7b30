package products

/**
 * The product ids the splash asks billing about: the one-time premium product and the coin packs
 * (in-app), and the premium subscriptions.
 */
object ProductIds {
    fun inAppIds(): List<String> =
        listOf("product_one_time", "coin_700", "coin_1500", "coin_2500", "coin_5000")

    fun subscriptionIds(): List<String> =
        listOf("buy_all_monthly", "premium_yearly", "premium_weekly", "premium_weekly_14", "pro_yearly_discount")
}
