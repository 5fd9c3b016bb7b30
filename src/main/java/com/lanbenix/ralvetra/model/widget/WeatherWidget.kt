package com.lanbenix.ralvetra.model.widget

/**
 * Per-size data of a Weather widget: background image (under the widget folder), whether it is
 * cropped, layout style and text colour.
 */
data class WeatherWidget(
    val background: String = "",
    val requiredCrop: Boolean? = null,
    val style: Int = 0,
    val textColor: String = ""
)
