package ads.topics

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import coroutines.CoroutineScope
import coroutines.Dispatchers
import coroutines.async
import futures.asListenableFuture
import topics.TopicsManager
import topics.TopicsRequest
import topics.TopicsResponse

/**
 * The internal constructor keeps subclasses inside this module; callers obtain an instance through
 * create.
 */
abstract class TopicsProvider internal constructor() {

    /**
     * Asynchronously obtains topics information.
     *
     * @param request TopicsRequest for obtaining topics information.
     * @return A [ListenableFuture] representing the asynchronous result containing the [TopicsResponse].
     */
    abstract fun getTopicsAsync(request: TopicsRequest): ListenableFuture<TopicsResponse>

    class TopicsProviderImpl(private val mTopicsManager: TopicsManager) : TopicsProvider() {

        override fun getTopicsAsync(
            request: TopicsRequest
        ): ListenableFuture<TopicsResponse> {
            // Each call starts a fresh scope on the IO dispatcher that no lifecycle owns. A
            // failure in getTopics completes the returned future exceptionally.
            return CoroutineScope(Dispatchers.IO).async {
                mTopicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }

    /**
     * create returns null whenever TopicsManager.obtain yields null, so callers must handle a
     * missing provider.
     */
    companion object {
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            return TopicsManager.obtain(context)?.let { TopicsProviderImpl(it) }
        }
    }
}
