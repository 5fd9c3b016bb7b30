package com.lanbenix.ralvetra.model.widget

/**
 * A quote shown by the daily-quote widget.
 */
data class Quote(
    val quote: String = ""
)
