package layout

import plan.PremiumPlanStore

/** The discount offer's countdown. */
object WidgetFallback {
    /**
     * What is left, in milliseconds, of the offer that was first loaded at [firstPurchaseDate]; 0
     * once it has run out (the dialog then shows no timer).
     */
    fun fallbackDuration(firstPurchaseDate: Long): Long =
        (firstPurchaseDate + PremiumPlanStore.OFFER_DURATION_MS - System.currentTimeMillis()).coerceAtLeast(0L)
}
