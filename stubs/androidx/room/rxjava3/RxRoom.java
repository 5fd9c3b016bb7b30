// Stand-in for androidx.room.rxjava3.RxRoom (room-rxjava3, not served by the registry here):
// only createSingle, which the hand-kept IconCollectionDaoImpl calls. The query runs on each
// subscription; a null result ends the Single with an error.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
