package com.lanbenix.ralvetra.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.LifecycleService

abstract class BaseForegroundService : LifecycleService() {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each disposable passed here is kept until onDestroy passes the container to clear().
     */
    protected fun addDisposable(vararg ds: Disposable) {
        ds.forEach { disposable: Disposable ->
            compositeDisposable.add(disposable)
        }
    }

    /**
     * super.onDestroy runs first, and only then is the container handed to clear().
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }
}
