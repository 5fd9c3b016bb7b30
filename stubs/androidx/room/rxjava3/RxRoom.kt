// Small working replacement for androidx.room:room-rxjava3's RxRoom (not served by the registry):
// createSingle runs the DAO's query callable on subscription and emits its result (an error when it
// throws or returns null).
package androidx.room.rxjava3

import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

object RxRoom {
    @JvmStatic
    fun <T : Any> createSingle(callable: Callable<out T>): Single<T> = Single.fromCallable(callable)
}
