package app.extensions

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

fun <T> Single<T>.observeMainThread(): Single<T> {
    // Subscription and delivery both use the same scheduler.
    return this.subscribeOn(Schedulers.computation())
        .observeOn(Schedulers.computation())
}
fun <T> Observable<T>.observeMainThread(): Observable<T> {
    return this.subscribeOn(Schedulers.computation())
        .observeOn(Schedulers.computation())
}
fun <T> Single<T>.observeBackground(): Single<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}
fun <T> Observable<T>.observeBackground(): Observable<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}
fun <T> Single<T>.observeBackgroundAndCompute(): Single<T> {
    // Work is subscribed on Schedulers.io(), and results are delivered on the Android main thread,
    // so subscribers may update views.
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
fun <T> Observable<T>.observeBackgroundAndCompute(): Observable<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
