package app.resources.ext

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Gets a localized string from resources using the context.
 *
 * @param resId The resource ID of the string to retrieve.
 * @return The localized string.
 */
fun Context.getTextString(resId: Int): String = resources.getText(resId).toString()

/**
 * Gets a localized string from resources using the view's context.
 *
 * @param resId The resource ID of the string to retrieve.
 * @return The localized string.
 */
fun View.getString(resId: Int): String = context.resources.getText(resId).toString()

/**
 * Safely gets a localized string from resources using the fragment's context.
 *
 * @param resId The resource ID of the string to retrieve.
 * @return The localized string, or an empty string if the fragment's context is null.
 */
fun Fragment.getStringOrEmpty(resId: Int) = context?.let { it.resources.getText(resId).toString() } ?: ""
