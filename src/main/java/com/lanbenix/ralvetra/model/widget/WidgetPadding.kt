package com.lanbenix.ralvetra.model.widget

/**
 * Padding of a widget view, per side; an absent side counts as 0.
 */
data class WidgetPadding(
    val start: Int? = null,
    val top: Int? = null,
    val end: Int? = null,
    val bottom: Int? = null
)
