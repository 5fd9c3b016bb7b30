/*
 * Adds View helpers that show and hide the soft keyboard, centre a child in a horizontal scroll,
 * and change scale, tint, GradientDrawable backgrounds, margins, padding and visibility in place.
 * The height and margin setters change the existing params object and assign it back.
 */
package app.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.extensions.dpToPxInt
import kotlinx.coroutines.CoroutineScope

fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken,0)
}

val View.lifecycleScope: CoroutineScope?
    get() = findViewTreeLifecycleOwner()?.lifecycleScope

fun <T : View> HorizontalScrollView.scrollToChild(@IdRes childId: Int) {
    val childView = findViewById<T>(childId) ?: return
    val childLeft = childView.left
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val childWidth = childView.width
    val halfOfScreenWidth = screenWidth / 2
    // Centres the child against the display width. With width 1080, half is 540, so a child at
    // left 800 with width 200 gives 800 - 540 + 100 = 360, and any child starting left of 540
    // gives 0.
    val scrollX = if (childLeft < halfOfScreenWidth) 0 else childLeft - halfOfScreenWidth + childWidth / 2
    // Positions are read now, and only the scroll itself is posted to run on the view's message
    // queue.
    post {
        smoothScrollTo(scrollX, childView.top)
    }
}

fun View.setScale(scale: Float){
    scaleX = scale
    scaleY = scale
    // Alpha follows the same value, so 0.5 gives half size and half opacity.
    alpha = scale
}

fun View.setBackgroundTint(@ColorInt color : Int){
    val colorStateList = ColorStateList.valueOf(color)
    backgroundTintList = colorStateList
}
fun View.applyBackgroundColor(@ColorInt color : Int){
    // Throws if the background isn't a GradientDrawable, and mutate() keeps the change from
    // reaching other drawables that share its state.
    val background = (background as GradientDrawable).mutate() as GradientDrawable
    background.setColor(color)
}
fun View.setBackgroundCornerRadius(radius : Float){
    val background = (background as GradientDrawable).mutate() as GradientDrawable
    background.cornerRadius = radius
}
fun TextView.setDrawables(
    start: Int = 0,
    top: Int = 0,
    end: Int = 0,
    bottom: Int = 0,
){
    setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
}
fun View.setLayoutHeight(height : Int){
    val layoutParams = layoutParams
    layoutParams.height = height
    // Assigning the params back makes the view request a new layout, and layoutParams must already
    // be set.
    this.layoutParams = layoutParams
}

fun View.setBottomMargin(bottomMargin : Int){
    // The cast throws unless the params are MarginLayoutParams.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.bottomMargin = bottomMargin
    this.layoutParams = layoutParams
}
fun View.setEndMargin(endMargin : Int){
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.marginEnd = endMargin
    this.layoutParams = layoutParams
}
fun View.setHorizontalMargins(margin : Int){
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.leftMargin = margin
    layoutParams.rightMargin = margin
    this.layoutParams = layoutParams
}
fun View.setTopMargin(topMargin : Int){
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin = topMargin
    this.layoutParams = layoutParams
}
fun View.setBottomPadding(bottomMargin : Int){
    setPadding(paddingLeft,paddingTop,paddingRight,bottomMargin)
}
fun View.setTopPadding(topMargin : Int){
    setPadding(paddingLeft,topMargin,paddingRight,paddingBottom)
}

fun View.setStroke(@ColorInt color : Int, dpWidth : Int = 1){
    ((background as GradientDrawable).mutate() as GradientDrawable).setStroke(context.dpToPxInt(dpWidth),color)
}

/**
 * Pass View.INVISIBLE as invisibleState to hide the view but keep its space.
 */
fun View.setVisibility(isVisible: Boolean, invisibleState: Int = View.GONE) {
    visibility = if (isVisible) View.VISIBLE else invisibleState
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    try {
        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    } catch (e:IllegalStateException){
        e.printStackTrace()
    }
}
