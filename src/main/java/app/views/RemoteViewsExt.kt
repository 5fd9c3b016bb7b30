/*
 * Records widget updates on RemoteViews: analog clock icons set by method name, padding converted
 * from dp, text size, colour and padding taken from a TextAttr, and one colour for several text
 * views. Only the clock icon setters catch and print exceptions.
 */
package app.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Icon
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.core.widget.RemoteViewsCompat.setTextViewTextColor
import app.extensions.dpToPxInt
import app.ralvetra.AppUtils
import com.lanbenix.ralvetra.model.widget.TextAttr
import com.lanbenix.ralvetra.model.widget.WidgetPadding

fun RemoteViews.setDialIcon(id: Int, icon: Icon) {
    // The catch covers only recording the action, because the named method runs later, when the
    // host applies these views.
    try {
        setIcon(id, "setDial", icon)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun RemoteViews.setHourHandIcon(id: Int, icon: Icon) {
    try {
        setIcon(id, "setHourHand", icon)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun RemoteViews.setMinuteHandIcon(id: Int, icon: Icon) {
    try {
        setIcon(id, "setMinuteHand", icon)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun RemoteViews.setPadding(context: Context, viewId: Int, padding: WidgetPadding) {
    setViewPadding(
        viewId,
        padding.start?.let(context::dpToPxInt) ?: 0,
        padding.top?.let(
            context::dpToPxInt
        ) ?: 0, padding.end?.let(
            context::dpToPxInt
        ) ?: 0, padding.bottom?.let(context::dpToPxInt) ?: 0
    )
}

fun RemoteViews.setSecondHandIcon(id: Int, icon: Icon?) {
    // Nothing is recorded when icon is null or AppUtils.isAtLeastS() is false.
    if (icon != null && AppUtils.isAtLeastS()) {
        try {
            setIcon(id, "setSecondHand", icon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun RemoteViews.setTextAttr(viewId: Int, context: Context, textAttr: TextAttr) {
    textAttr.textSize?.let {
        // Calling toInt() before toFloat() keeps the applied size a whole number of sp.
        setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, it.toInt().toFloat())
    }
    textAttr.textColor?.let {
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, and nothing
        // here catches it.
        setTextViewTextColor(viewId, Color.parseColor(it))
    }
    textAttr.textPadding?.let {
        setViewPadding(
            viewId,
            it.start ?: 0,
            it.top ?: 0,
            it.end ?: 0,
            it.bottom ?: 0
        )
    }
}

fun RemoteViews.setColorForIds(
    color: Int,
    vararg ids: Int
) {
    ids.forEach { id ->
        setTextViewTextColor(
            id,
            color
        )
    }
}
