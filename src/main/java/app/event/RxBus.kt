package app.event

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The app's one event bus: screens publish [AppEvent]s here and listen for the types they need.
 * Events are not kept; a listener sees only what is published after it subscribes.
 */
object RxBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) = subject.onNext(event)

    fun <T : Any> listen(eventType: Class<T>): Observable<T> = subject.ofType(eventType)

    /** Every published event, for coroutine callers. */
    fun events(): Flow<Any> = callbackFlow {
        val disposable = subject.subscribe { trySend(it) }
        awaitClose { disposable.dispose() }
    }
}
