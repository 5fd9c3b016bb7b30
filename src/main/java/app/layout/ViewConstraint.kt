/*
 * Extensions that edit a view's ConstraintLayout parameters and reassign them so the new values
 * take effect.
 */
package app.layout

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.Pair

fun View.setAspectRatio(ratio: Pair<Int, Int>) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    // For example, Pair(16, 9) yields "16:9".
    params.dimensionRatio = "${ratio.first}:${ratio.second}"
    layoutParams = params
}

fun View.setHorizontalBias(bias: Float) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.horizontalBias = bias
    layoutParams = params
}
