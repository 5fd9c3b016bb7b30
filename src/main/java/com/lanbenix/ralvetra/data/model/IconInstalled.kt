package com.lanbenix.ralvetra.data.model

/**
 * Row of icon_installed: the icon last installed for a package (packageName is the key).
 */
data class IconInstalled(
    val iconName: String,
    val packageName: String
)
