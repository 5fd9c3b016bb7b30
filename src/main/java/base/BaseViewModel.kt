package base

import disposable.Disposable
import disposable.DisposableBag
import androidx.lifecycle.ViewModel

open class BaseViewModel(val inputData: BaseInput): ViewModel() {

    val disposables = DisposableBag()

    /**
     * Ends every subscription added through addDisposables once the view model is cleared.
     */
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
