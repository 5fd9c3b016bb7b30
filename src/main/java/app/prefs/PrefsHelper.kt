/*
 * Wraps SharedPreferences access: factories return a named private file or the default
 * preferences, and extension members on this object read and write fixed keys.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object PrefsHelper {
    const val INSTALL_TIME_KEY = "install_time"
    const val PREMIUM_USER_KEY = "premium_user"

    fun getSharedPrefs(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getDefaultSharedPrefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Install Time (convenience property extension for SharedPreferences)
     */
    var SharedPreferences.installTime: Long
        get() = getLong(INSTALL_TIME_KEY, 0)
        set(value) {
            // The setter writes with commit(), so it blocks until the value is stored; the getter
            // returns 0 when the key was never set.
            with(edit()) {
                putLong(INSTALL_TIME_KEY, value)
                commit()
            }
        }

    /**
     * Premium User (convenience property extension for SharedPreferences)
     */
    var SharedPreferences.isPremiumUser: Boolean
        get() = getBoolean(PREMIUM_USER_KEY, false)
        set(value) {
            with(edit()) {
                putBoolean(PREMIUM_USER_KEY, value)
                commit()
            }
        }

    /**
     * Runs the given block against a fresh editor and commits it synchronously, so several puts
     * land in one write.
     */
    inline fun SharedPreferences.editPrefs(operation: SharedPreferences.Editor.() -> Unit) {
        edit().apply(operation).commit()
    }
}
