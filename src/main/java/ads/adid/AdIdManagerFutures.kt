/*
 * Wraps the suspending AdIdManager.getAdId call so that Java-style callers get a Guava
 * ListenableFuture. create obtains the manager and hands it to the single implementation, and that
 * implementation's getAdIdAsync starts the call on the default dispatcher.
 */
package ads.adid

import androidx.privacysandbox.ads.adservices.adid.AdId
import androidx.privacysandbox.ads.adservices.adid.AdIdManager
import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.guava.asListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Helper class for calling getAdId asynchronously that returns a ListenableFuture.
 */
abstract class AdIdManagerFutures
{
    abstract fun getAdIdAsync(): ListenableFuture<AdId>

    companion object
    {
        @JvmStatic
        fun create(context: Context): AdIdManagerFutures?
        {
            // Returns null rather than a wrapper when no manager can be obtained for this context,
            // so callers must check for null.
            val adIdManager = AdIdManager.obtain(context) ?: return null
            return Api33Ext4JavaImpl(adIdManager)
        }
    }

    internal class Api33Ext4JavaImpl(private val mAdIdManager: AdIdManager) : AdIdManagerFutures()
    {
        override fun getAdIdAsync(): ListenableFuture<AdId>
        {
            return CoroutineScope(Dispatchers.Default).async { mAdIdManager.getAdId() }.asListenableFuture()
        }
    }
}
