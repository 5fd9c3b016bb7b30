/*
 * Runs block on each long press and returns consume, where true marks the press as handled.
 */
package app.ui

import android.view.View

class ViewLongClickAction(
    private val block: () -> Unit,
    private val consume: Boolean,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        block()
        return consume
    }
}
