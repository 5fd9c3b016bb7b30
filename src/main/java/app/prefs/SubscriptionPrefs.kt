package app.prefs

import android.content.Context
import app.prefs.PrefsHelper.isPremiumUser

/**
 * The stored subscribed (premium) flag, kept under PrefsHelper's premium-user key, and the time
 * the discount offer was last shown.
 */
object SubscriptionPrefs {
    private const val LAST_SHOWN_KEY = "discount_last_shown"

    @JvmStatic
    fun isSubscribed(application: Context): Boolean =
        PrefsHelper.getDefaultSharedPrefs(application).isPremiumUser

    @JvmStatic
    fun setSubscribed(context: Context, subscribed: Boolean) {
        PrefsHelper.getDefaultSharedPrefs(context).isPremiumUser = subscribed
    }

    @JvmStatic
    fun saveLastShown(context: Context, time: Long) {
        PrefsHelper.getDefaultSharedPrefs(context).edit().putLong(LAST_SHOWN_KEY, time).apply()
    }
}
