/*
 * Toast helpers: every show variant builds its toast through makeToast. The text comes from a
 * string resource or a CharSequence, and the context from a Context, a View or a Fragment.
 */
package app.extensions

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.makeToastFromResource(@StringRes resId: Int, duration: Int) =
    makeToast(resources.getText(resId).toString(), duration)

fun Context.makeToast(text: CharSequence, duration: Int) =
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)
        Toast.makeText(SafeContextWrapper(this), text, duration)
    else
        Toast.makeText(this, text, duration)

infix fun Context.showLongToast(@StringRes resId: Int) = makeToastFromResource(resId, Toast.LENGTH_LONG).show()

infix fun Context.showLongToast(msg: CharSequence) = makeToast(msg, Toast.LENGTH_LONG).show()

/**
 * View variants use the view's own context.
 */
infix fun View.showLongToast(@StringRes resId: Int) = context.makeToastFromResource(resId, Toast.LENGTH_LONG).show()

infix fun View.showLongToast(msg: CharSequence) = context.makeToast(msg, Toast.LENGTH_LONG).show()

infix fun Context.showShortToast(@StringRes resId: Int) = makeToastFromResource(resId, Toast.LENGTH_SHORT).show()

infix fun Context.showShortToast(msg: CharSequence) = makeToast(msg, Toast.LENGTH_SHORT).show()

infix fun View.showShortToast(@StringRes resId: Int) = context.makeToastFromResource(resId, Toast.LENGTH_SHORT).show()

infix fun View.showShortToast(msg: CharSequence) = context.makeToast(msg, Toast.LENGTH_SHORT).show()

/**
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
infix fun Fragment.showShortToast(@StringRes resId: Int) =
    requireContext().makeToastFromResource(resId, Toast.LENGTH_SHORT).show()

infix fun Fragment.showShortToast(msg: CharSequence) = requireContext().makeToast(msg, Toast.LENGTH_SHORT).show()
