package com.lanbenix.ralvetra.model.widget

/**
 * Per-size data of a daily-quote widget: background image (under the widget folder), whether it
 * is cropped, layout style, text colour and font name.
 */
data class DailyQuoteWidget(
    val background: String = "",
    val requiredCrop: Boolean? = null,
    val style: Int = 0,
    val textColor: String = "",
    val textFont: String = ""
)
