package app.extensions

import be.Schedulers
import xc.AndroidSchedulers
import zc.Observable
import zc.Single

fun <T> Single<T>.observeMainThread(): Single<T> {
    // Subscription and delivery both use the same scheduler.
    return this.subscribeOn(Schedulers.a())
        .observeOn(Schedulers.a())
}
fun <T> Observable<T>.observeMainThread(): Observable<T> {
    return this.subscribeOn(Schedulers.a())
        .observeOn(Schedulers.a())
}
fun <T> Single<T>.observeBackground(): Single<T> {
    return this.subscribeOn(Schedulers.e())
        .observeOn(Schedulers.e())
}
fun <T> Observable<T>.observeBackground(): Observable<T> {
    return this.subscribeOn(Schedulers.e())
        .observeOn(Schedulers.e())
}
fun <T> Single<T>.observeBackgroundAndCompute(): Single<T> {
    // Work is subscribed on Schedulers.e(), and results are delivered on the Android main thread,
    // so subscribers may update views.
    return this.subscribeOn(Schedulers.e())
        .observeOn(AndroidSchedulers.mainThread())
}
fun <T> Observable<T>.observeBackgroundAndCompute(): Observable<T> {
    return this.subscribeOn(Schedulers.e())
        .observeOn(AndroidSchedulers.mainThread())
}
