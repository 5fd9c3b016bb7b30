package com.lanbenix.ralvetra.model.widget

import android.content.Context
import android.graphics.drawable.Icon
import java.io.File

/**
 * Per-size data of an analog clock widget. dial and the hands are image paths under the app's
 * files folder, where downloaded widget packs are unzipped; secondHand may be absent.
 */
data class AnaClockItem(
    val background: String = "",
    val requiredCrop: Boolean? = null,
    val style: Int = 0,
    val dial: String = "",
    val hourHand: String = "",
    val minuteHand: String = "",
    val secondHand: String? = null
) {
    private fun icon(context: Context, path: String): Icon =
        Icon.createWithFilePath(File(context.filesDir, path).absolutePath)

    fun getDialIcon(context: Context): Icon = icon(context, dial)

    fun getHourHandIcon(context: Context): Icon = icon(context, hourHand)

    fun getMinuteHandIcon(context: Context): Icon = icon(context, minuteHand)

    fun getSecondHandIcon(context: Context): Icon? =
        secondHand?.takeIf { it.isNotEmpty() }?.let { icon(context, it) }
}
