package app.ui

import android.view.View

const val DEBOUNCE_INTERVAL_MS = 500L

/**
 * Sets the specified [block] as the click listener for this View.
 *
 * @param block The [View.OnClickListener] to be set.
 */
fun View.setOnClick(block: View.OnClickListener) {
    // This sets the listener as is, with no debouncing.
    setOnClickListener(block)
}

fun View.setOnLongClick(consume: Boolean = true, block: () -> Unit) {
    // With consume true the long press is consumed, so no click follows it.
    setOnLongClickListener(ViewLongClickAction(consume = consume, block = block))
}

/**
 * Sets up a debounced click listener for a View.
 *
 * @param intervalMillis The debounce interval in milliseconds. Defaults to [DEBOUNCE_INTERVAL_MS].
 * @param listener The callback function to be invoked on debounced clicks.
 * @receiver The [View] to set the debounced click listener on.
 */
fun View.setDebouncedOnClick(
    intervalMillis: Long = DEBOUNCE_INTERVAL_MS,
    listener: (v: View) -> Unit
) {
    // This replaces any existing click listener, and each call starts with fresh timing state.
    setOnClickListener(DebouncedClickListener(intervalMillis, listener))
}
