package appset

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import e4.a_2
import e4.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

/**
 * ListenableFuture-based wrapper API for [h_2].
 */
public abstract class AppSetIdFutures {

    /**
     * Returns a future with the app set ID, or an exception if there is an error.
     */
    public abstract fun getAppSetIdAsync(): ListenableFuture<a_2>

    private class AppSetIdFuturesImpl(private val mAppSetIdManager: h_2) : AppSetIdFutures() {

        override fun getAppSetIdAsync(): ListenableFuture<a_2> {
            // Each call starts a new scope on Dispatchers.Default; a failure in a() completes the
            // returned future exceptionally.
            return CoroutineScope(Dispatchers.Default).async { mAppSetIdManager.a() }.asListenableFuture()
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
            // Gives null whenever h_2.a.a(context) yields null, so callers must handle a null
            // result.
            h_2.a.a(context)?.let { return AppSetIdFuturesImpl(it) } ?: return null
        }
    }
}
