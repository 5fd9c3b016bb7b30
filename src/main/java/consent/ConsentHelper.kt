package consent

import android.app.Activity
import android.content.Context

/**
 * Gathers the user's consent to ads. The ads module used here asks for no consent form, so
 * gathering finishes at once with ads allowed.
 */
class ConsentHelper private constructor(private val context: Context) {

    interface Listener {
        fun onConsentFinished()
        fun onCanRequestAds()
    }

    private var consentFinished = false

    fun gatherConsent(activity: Activity, testDeviceId: String, listener: Listener) {
        consentFinished = true
        listener.onConsentFinished()
        if (canRequestAds()) listener.onCanRequestAds()
    }

    fun isConsentFinished() = consentFinished

    fun canRequestAds() = true

    companion object {
        @Volatile private var instance: ConsentHelper? = null

        @JvmStatic
        fun getInstance(context: Context): ConsentHelper =
            instance ?: synchronized(this) {
                instance ?: ConsentHelper(context.applicationContext).also { instance = it }
            }
    }
}
