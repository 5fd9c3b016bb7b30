package com.lanbenix.ralvetra.data.model

/**
 * Row of wallpapers: a wallpaper file path and whether it is unlocked (column is_applied).
 */
data class WallpaperDB(
    var id: Long = 0,
    val path: String,
    var isApplied: Boolean = false
)
