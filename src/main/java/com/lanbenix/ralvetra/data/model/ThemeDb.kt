package com.lanbenix.ralvetra.data.model

/**
 * Row of theme_db: a downloaded theme, by its theme id.
 */
data class ThemeDb(
    val themeId: String,
    var id: Long = 0
)
