package com.lanbenix.ralvetra.base

import ad.c_2
import ad.e_2
import androidx.lifecycle.LifecycleService

abstract class BaseForegroundService : LifecycleService() {
    private val compositeDisposable = c_2()

    /**
     * Each disposable passed here is kept until onDestroy passes the container to g().
     */
    protected fun addDisposable(vararg ds: e_2) {
        ds.forEach { disposable: e_2 ->
            compositeDisposable.d(disposable)
        }
    }

    /**
     * super.onDestroy runs first, and only then is the container handed to g().
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.g()
    }
}
