package com.lanbenix.ralvetra.model.widget

/**
 * An entry of a "battery" collection's widget list; small/medium/big are the per-size BatteryWidgetItem data.
 */
class BatteryWidgets(
    override val small: BatteryWidgetItem? = null,
    override val medium: BatteryWidgetItem? = null,
    override val big: BatteryWidgetItem? = null
) : WidgetType() {
    override val collection: String
        get() = "battery"
}
