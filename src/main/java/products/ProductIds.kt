package products

/**
 * The product ids the splash and Get Pro ask billing about: the one-time premium product (in-app)
 * and the premium subscriptions. Owning any of them makes the app premium, so the coin packs,
 * which only CoinsActivity sells, are not among them.
 */
object ProductIds {
    fun inAppIds(): List<String> =
        listOf("product_one_time")

    fun subscriptionIds(): List<String> =
        listOf("buy_all_monthly", "premium_yearly", "premium_weekly", "premium_weekly_14", "pro_yearly_discount")
}
