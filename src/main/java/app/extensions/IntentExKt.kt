/*
 * Reads typed Serializable and Parcelable values using the typed API when AppUtils.isAtLeastT() is
 * true and the deprecated call otherwise. A reified T supplies the class.
 */
package app.extensions

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.ralvetra.AppUtils
import java.io.Serializable

/**
 * Any exception, such as a stored value that cannot be cast to T, is logged and gives null.
 */
inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    try {
        if (AppUtils.isAtLeastT()) {
            getSerializable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializable(key) as T?
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

/**
 * Unlike the Bundle reader above, the Intent readers catch nothing, so exceptions reach the
 * caller.
 */
inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(key: String): T? =
    if (AppUtils.isAtLeastT()) {
        getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(key) as T?
    }

inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(key: String): T? =
    if (AppUtils.isAtLeastT()) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    }

inline fun <reified T : Parcelable> Intent.getParcelableArrayListExtra(key: String): ArrayList<T>? {
    return if (AppUtils.isAtLeastT()) {
        getParcelableArrayListExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra(key)
    }
}
