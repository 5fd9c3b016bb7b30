package com.lanbenix.ralvetra.model.widget

/**
 * Per-size data of a quick-settings panel widget: background image (under the widget folder),
 * button style, whether the background is cropped, layout style and text colour.
 */
data class XPanel(
    val background: String = "",
    val buttonStyle: Int = 0,
    val requiredCrop: Boolean? = null,
    val style: Int = 0,
    val textColor: String = ""
)
