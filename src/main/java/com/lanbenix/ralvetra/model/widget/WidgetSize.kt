package com.lanbenix.ralvetra.model.widget

/**
 * The three home-screen widget sizes; stored as 0/1/2 by toInt() (WidgetSizeKt.kt).
 */
enum class WidgetSize {
    SMALL, MEDIUM, BIG
}
