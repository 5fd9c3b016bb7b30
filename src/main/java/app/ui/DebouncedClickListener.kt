/*
 * Passes a click on only if more than intervalMillis have passed since the last click that was
 * passed on. With 500, clicks at 1000, 1300 and 1501 ms run, skip and run.
 */
package app.ui

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val intervalMillis: Long,
    private val listener: (v: View) -> Unit,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime
            listener.invoke(v)
        }
    }
}
