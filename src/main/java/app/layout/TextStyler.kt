package app.layout

import android.widget.TextView

/** Styles the feature titles of the plan comparison. */
object TextStyler {
    /** Puts the feature's picture [drawableRes] before [textView]'s text; 0 leaves it without one. */
    fun applyFont(textView: TextView, drawableRes: Int) {
        if (drawableRes == 0) return
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
        textView.compoundDrawablePadding = (8 * textView.resources.displayMetrics.density).toInt()
    }
}
