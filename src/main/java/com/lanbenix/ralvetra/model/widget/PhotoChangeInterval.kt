package com.lanbenix.ralvetra.model.widget

/**
 * How often a photo widget moves to its next photo; time in milliseconds.
 */
enum class PhotoChangeInterval(val time: Long) {
    _15SECONDS(15_000L),
    _30SECONDS(30_000L),
    _1MINUTE(60_000L),
    _10MINUTES(600_000L),
    _15MINUTES(900_000L)
}
