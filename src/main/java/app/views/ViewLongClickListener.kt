/*
 * Runs block on every long press, then returns consume to report whether the press was handled.
 */
package app.views

import android.view.View

class ViewLongClickListener(
    private val block: () -> Unit,
    private val consume: Boolean,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        block()
        return consume
    }
}
