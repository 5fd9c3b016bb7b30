package com.lanbenix.ralvetra.model.widget

/**
 * An entry of a "digital_clock" collection's widget list; small/medium/big are the per-size DigitalClockWidget data.
 */
class DigitalClockWidgets(
    override val small: DigitalClockWidget? = null,
    override val medium: DigitalClockWidget? = null,
    override val big: DigitalClockWidget? = null
) : WidgetType() {
    override val collection: String
        get() = "digital_clock"
}
