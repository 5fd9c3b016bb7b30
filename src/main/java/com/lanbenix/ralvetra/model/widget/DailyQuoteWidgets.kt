package com.lanbenix.ralvetra.model.widget

/**
 * An entry of a "quote" collection's widget list; small/medium/big are the per-size DailyQuoteWidget data.
 */
class DailyQuoteWidgets(
    override val small: DailyQuoteWidget? = null,
    override val medium: DailyQuoteWidget? = null,
    override val big: DailyQuoteWidget? = null
) : WidgetType() {
    override val collection: String
        get() = "quote"
}
