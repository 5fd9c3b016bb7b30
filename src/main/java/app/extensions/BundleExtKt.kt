/*
 * Reads a typed Parcelable from a Bundle, choosing the typed or the deprecated untyped
 * getParcelable by AppUtils.isAtLeastT().
 */
package app.extensions

import android.os.Bundle
import android.os.Parcelable
import app.ralvetra.AppUtils

inline fun <reified T : Parcelable> Bundle.getParcelableExtra(key: String): T? =
    if (AppUtils.isAtLeastT())
        getParcelable(key, T::class.java)
    else
        @Suppress("DEPRECATION")
        getParcelable(key)
