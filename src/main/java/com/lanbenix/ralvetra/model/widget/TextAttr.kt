package com.lanbenix.ralvetra.model.widget

/**
 * Text attributes for a widget text view: size in sp, colour ("#RRGGBB") and padding.
 */
data class TextAttr(
    val textSize: Number? = null,
    val textColor: String? = null,
    val textPadding: WidgetPadding? = null
)
