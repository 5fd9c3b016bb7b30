package ads

import android.app.Activity
import android.content.Context
import com.lanbenix.adsmodule.AdsManager
import java.util.Locale

/**
 * Starts the ads module: once per process through [init], and per splash screen through
 * [initialize], which reports back when the ads are ready and when the set-up is finished.
 */
class AdsInitializer private constructor(private val context: Context) {

    interface Listener {
        fun onFinished()
        fun onReady()
    }

    @Volatile private var ready = false
    @Volatile private var finished = false

    fun initialize(activity: Activity, adUnitId: String, listener: Listener) {
        AdsManager.getInstance().setup(activity, false)
        ready = true
        finished = true
        listener.onReady()
        listener.onFinished()
    }

    fun isReady() = ready

    fun isFinished() = finished

    companion object {
        @Volatile private var instance: AdsInitializer? = null

        @JvmStatic
        fun getInstance(context: Context): AdsInitializer =
            instance ?: synchronized(this) {
                instance ?: AdsInitializer(context.applicationContext).also { instance = it }
            }

        /**
         * Prepares the ads module; [onInitialized] gets the device's country code and how long, in
         * milliseconds, a full-screen ad may be shown (0: no limit).
         */
        @JvmStatic
        fun init(
            context: Context,
            isDebug: Boolean,
            isTest: Boolean,
            isEnabled: Boolean,
            onInitialized: (countryCode: String, timeShowFull: Long) -> Unit
        ) {
            if (isEnabled) AdsManager.getInstance().prepare(context, isDebug)
            onInitialized(Locale.getDefault().country, 0L)
        }
    }
}
