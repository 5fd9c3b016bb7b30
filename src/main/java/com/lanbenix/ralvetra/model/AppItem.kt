package com.lanbenix.ralvetra.model

import android.graphics.drawable.Drawable

/**
 * An installed launcher app: its package, label and icon.
 */
data class AppItem(
    val appPackage: String,
    val name: String,
    val drawable: Drawable?
)
