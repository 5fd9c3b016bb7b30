/*
 * Converts dp and sp to pixels for callers without a Context receiver; dp goes through the
 * dpToPxInt extension, sp through TypedValue.
 */
package app.extensions

import android.content.Context
import android.util.TypedValue

object DensityUtils {
    fun dpToPx(dp: Int, context: Context): Int = context.dpToPxInt(dp)

    fun spToPx(sp: Number, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)
}
