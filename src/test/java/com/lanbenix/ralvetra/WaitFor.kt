package com.lanbenix.ralvetra

import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper until [get] gives a value, for up to 10 s of real time; null when it never
 * does. With [advanceMs], each round also moves the looper's clock on by that much (for delayed
 * posts such as the billing engine's reconnect).
 */
fun <T> waitFor(advanceMs: Long = 0, get: () -> T?): T? {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        if (advanceMs > 0) ShadowLooper.idleMainLooper(advanceMs, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
        get()?.let { return it }
        Thread.sleep(5)
    }
    return null
}
