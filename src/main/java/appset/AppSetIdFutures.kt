package appset

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import androidx.privacysandbox.ads.adservices.appsetid.AppSetId
import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

/**
 * ListenableFuture-based wrapper API for [AppSetIdManager].
 */
public abstract class AppSetIdFutures {

    /**
     * Returns a future with the app set ID, or an exception if there is an error.
     */
    public abstract fun getAppSetIdAsync(): ListenableFuture<AppSetId>

    private class AppSetIdFuturesImpl(private val mAppSetIdManager: AppSetIdManager) : AppSetIdFutures() {

        override fun getAppSetIdAsync(): ListenableFuture<AppSetId> {
            // Each call starts a new scope on Dispatchers.Default; a failure in getAppSetId() completes the
            // returned future exceptionally.
            return CoroutineScope(Dispatchers.Default).async { mAppSetIdManager.getAppSetId() }.asListenableFuture()
        }
    }

    public companion object {

        /**
         * Returns [AppSetIdFutures] if this class is supported, or null otherwise.
         *
         * @param context the Activity or Application context
         */
        @JvmStatic
        public fun create3(context: Context): AppSetIdFutures? {
            // Gives null whenever AppSetIdManager.obtain(context) yields null, so callers must handle a null
            // result.
            AppSetIdManager.obtain(context)?.let { return AppSetIdFuturesImpl(it) } ?: return null
        }
    }
}
