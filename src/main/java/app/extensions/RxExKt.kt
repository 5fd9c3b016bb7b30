package app.extensions

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

fun <T : Any> Single<T>.observeMainThread(): Single<T> {
    // Subscription uses the computation scheduler; delivery uses the Android main thread.
    return this.subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
}
fun <T : Any> Observable<T>.observeMainThread(): Observable<T> {
    return this.subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
}
fun <T : Any> Single<T>.observeBackground(): Single<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}
fun <T : Any> Observable<T>.observeBackground(): Observable<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}
fun <T : Any> Single<T>.observeBackgroundAndCompute(): Single<T> {
    // Work is subscribed on Schedulers.io(), and results are delivered on the Android main thread,
    // so subscribers may update views.
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
fun <T : Any> Observable<T>.observeBackgroundAndCompute(): Observable<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
