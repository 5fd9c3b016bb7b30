/*
 * Attaches click listeners, and setOnLongClick wraps block in ViewLongClickListener and consumes
 * the long press by default.
 */
package app.views

import android.view.View

fun View.setOnClick(block: View.OnClickListener) {
    setOnClickListener(block)
}

fun View.setOnLongClick(consume: Boolean = true, block: () -> Unit) {
    setOnLongClickListener(ViewLongClickListener(consume = consume, block = block))
}
