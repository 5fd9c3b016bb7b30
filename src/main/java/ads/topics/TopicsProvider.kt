/*
 * Wraps the suspending topics call of TopicsManager in a Guava ListenableFuture, so callers that
 * work with futures can request topics. Callers get an instance from create. It returns null when
 * TopicsManager.obtain yields no manager, and otherwise a TopicsProviderImpl bound to that
 * manager.
 */
package ads.topics

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse

abstract class TopicsProvider internal constructor() {

    /**
     * Asynchronously obtains topics information.
     *
     * @param request GetTopicsRequest for obtaining topics information.
     * @return A [ListenableFuture] representing the asynchronous result containing the [GetTopicsResponse].
     */
    abstract fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    class TopicsProviderImpl(private val mTopicsManager: TopicsManager) : TopicsProvider() {

        override fun getTopicsAsync(
            request: GetTopicsRequest
        ): ListenableFuture<GetTopicsResponse> {
            // Each call starts getTopics in a new scope on the IO dispatcher. The future completes
            // with its response or fails with what it throws, and cancelling the future cancels
            // the coroutine.
            return CoroutineScope(Dispatchers.IO).async {
                mTopicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            return TopicsManager.obtain(context)?.let { TopicsProviderImpl(it) }
        }
    }
}
