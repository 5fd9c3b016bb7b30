package app.layout

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ie.r0_2

/**
 * Throws ClassCastException unless the view's layout params are ConstraintLayout params.
 */
fun View.setAspectRatio(ratio: r0_2<Int, Int>) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.dimensionRatio = "${ratio.e()}:${ratio.f()}"
    // Reassigning layoutParams makes the view request a new layout with the changed values.
    layoutParams = params
}

fun View.setHorizontalBias(bias: Float) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.H = bias
    layoutParams = params
}
