/*
 * A base view model that keeps the input it was built with and, when the model is cleared,
 * disposes every Rx subscription added through addDisposables.
 */
package base

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.lifecycle.ViewModel

open class BaseViewModel(val inputData: BaseInput): ViewModel() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun addDisposables(vararg disposables: Disposable) {
        disposables.forEach {
            this.disposables.add(it)
        }
    }
}
