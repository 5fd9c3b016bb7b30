package com.lanbenix.ralvetra.model.widget

/**
 * An entry of a "clock" collection's widget list; small/medium/big are the per-size AnaClockItem data.
 */
class AnaClockWidgets(
    override val small: AnaClockItem? = null,
    override val medium: AnaClockItem? = null,
    override val big: AnaClockItem? = null
) : WidgetType() {
    override val collection: String
        get() = "clock"
}
