/*
 * Maps WidgetSize to a ratio pair and to and from integer codes, where toInt and getWidgetSize
 * round-trip for codes 0 to 2.
 */
package com.lanbenix.ralvetra.model.widget

fun WidgetSize.getRatio() =
    when (this) {
        WidgetSize.SMALL -> 1 to 1
        WidgetSize.MEDIUM -> 2 to 1
        WidgetSize.BIG -> 1 to 1
    }

/**
 * Any code other than 0 or 1, including negatives, falls back to BIG; for example 7 gives BIG.
 */
fun getWidgetSize(size: Int): WidgetSize {
    //  SIZE SMALL    -> 0
    //  SIZE MEDIUM   -> 1
    //  SIZE BIG      -> 2
    return when (size) {
        0 -> WidgetSize.SMALL
        1 -> WidgetSize.MEDIUM
        else -> WidgetSize.BIG
    }
}

fun WidgetSize.toInt() = when (this) {
    WidgetSize.SMALL -> 0
    WidgetSize.MEDIUM -> 1
    WidgetSize.BIG -> 2
}
