package layout

import kotlin.math.max

/** The discount offer's countdown. */
object WidgetFallback {
    /** The offer lasts one day from its first showing. */
    private const val OFFER_DURATION = 24 * 60 * 60 * 1000L

    /** What is left of the offer at this moment, in milliseconds; 0 once it is over. */
    fun fallbackDuration(firstPurchaseDate: Long): Long =
        max(0L, firstPurchaseDate + OFFER_DURATION - System.currentTimeMillis())
}
