package com.lanbenix.ralvetra.model

/**
 * A theme collection from the collections JSON: title, folder and the name of its themes JSON
 * file; listTheme holds the themes loaded from that file.
 */
data class ThemeCollection(
    val title: String = "",
    val folder: String = "",
    val themes: String = "",
    var listTheme: List<ThemeItem> = emptyList()
)
