package com.lanbenix.ralvetra.model.widget

/**
 * An entry of a "calendar" collection's widget list; small/medium/big are the per-size CalendarWidget data.
 */
class CalendarWidgets(
    override val small: CalendarWidget? = null,
    override val medium: CalendarWidget? = null,
    override val big: CalendarWidget? = null
) : WidgetType() {
    override val collection: String
        get() = "calendar"
}
