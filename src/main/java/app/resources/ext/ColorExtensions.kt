package app.resources.ext

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Gets a ColorStateList from resources using the context.
 *
 * @param resId The resource ID of the color state list to retrieve.
 * @return The ColorStateList for the specified resource ID.
 */
fun Context.colorStateListOf(resId: Int): ColorStateList = getColorStateList(resId)

/**
 * Gets a ColorStateList from resources using the view's context.
 *
 * @param resId The resource ID of the color state list to retrieve.
 * @return The ColorStateList for the specified resource ID.
 */
fun View.colorStateListOf(resId: Int) = context.colorStateListOf(resId)

/**
 * Gets a ColorStateList from resources using the fragment's context.
 *
 * @param resId The resource ID of the color state list to retrieve.
 * @return The ColorStateList for the specified resource ID, or null if the fragment's context is null.
 */
fun Fragment.colorStateListOrNull(resId: Int) = context?.colorStateListOf(resId)

/**
 * Gets a color from resources using the view's context.
 *
 * @param resId The resource ID of the color to retrieve.
 * @return The color value (ARGB) for the specified resource ID.
 */
fun View.colorOf(resId: Int) = context.getColor(resId)

/**
 * Fetches a color resource from the fragment's context.
 *
 * @param colorResId The resource ID of the color to retrieve.
 * @return The color as an [Int], or null if the context is unavailable.
 */
fun Fragment.getColorOrNull(colorResId: Int): Int? {
    // Returns null instead of throwing when the fragment has no context, so callers must handle
    // the detached case themselves, unlike code that uses requireContext().
    return context?.getColor(colorResId)
}
