package com.lanbenix.ralvetra.model.widget

/**
 * Per-size data of a photo widget: its photo files (under the widget folder), change interval in
 * ms, overlaid text with gravity code, colour, font and size in sp, and the frame image.
 */
data class PhotoWidget(
    val listFile: List<String> = emptyList(),
    val interval: Long = 15000L,
    val text: String = "",
    val textGravity: Int = 0,
    val textSize: Int = 12,
    val textColor: String = "",
    val textFont: String = "",
    val photoFrame: String = "",
    val isPremium: Boolean = false
)
