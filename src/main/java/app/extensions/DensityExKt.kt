/*
 * Converts between dp and pixels by multiplying or dividing by the display density, and reads
 * integer resources.
 */
package app.extensions

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * toInt truncates toward zero: 3 dp at density 2.625 gives 7.875, which returns 7.
 */
fun Context.dpToPxInt(dp: Int): Int {
    return (dp * resources.displayMetrics.density).toInt()
}

fun View.dpToPxInt(dp: Int): Int {
    return (dp * context.resources.displayMetrics.density).toInt()
}

fun Context.dpToPx(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

fun View.dpToPx(dp: Float): Float {
    return dp * context.resources.displayMetrics.density
}

/**
 * These four functions repeat the computations of the four above them.
 */
fun Context.dpToPxInt2(dp: Int): Int {
    return (dp * resources.displayMetrics.density).toInt()
}

fun View.dpToPxInt2(dp: Int): Int {
    return (dp * context.resources.displayMetrics.density).toInt()
}

fun Context.dpToPx2(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

fun View.dpToPx2(dp: Float): Float {
    return dp * context.resources.displayMetrics.density
}

fun Float.pxToDp(context: Context): Float {
    return this / context.resources.displayMetrics.density
}

fun Float.dpToPx(context: Context): Float {
    return this * context.resources.displayMetrics.density
}

fun Context.getResourceInteger(id: Int): Int {
    return resources.getInteger(id)
}

/**
 * Fragment.resources throws if the fragment is not attached.
 */
fun Fragment.getResourceInteger(id: Int): Int {
    return resources.getInteger(id)
}
