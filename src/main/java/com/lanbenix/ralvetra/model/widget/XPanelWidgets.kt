package com.lanbenix.ralvetra.model.widget

/**
 * An entry of a "x_panel" collection's widget list; small/medium/big are the per-size XPanel data.
 */
class XPanelWidgets(
    override val small: XPanel? = null,
    override val medium: XPanel? = null,
    override val big: XPanel? = null
) : WidgetType() {
    override val collection: String
        get() = "x_panel"
}
