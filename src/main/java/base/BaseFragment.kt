/*
 * Base for fragments whose view binding and view model come from lazy values that subclasses
 * supply; onCreateView first reads the binding, which creates it. onViewCreated marks the view as
 * live and then calls onViewReady, and Rx subscriptions passed to addDisposables are held until
 * onDestroy clears them.
 */
package base

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.Lazy
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding, V : BaseViewModel> : Fragment() {

    val disposables = CompositeDisposable()

    /**
     * Both factories run while the base class is being constructed, before subclass properties are
     * set. Implementations must therefore return a Lazy without reading those properties.
     */
    internal val bindingLazy: Lazy<T> = initBinding()
    internal val viewModelLazy: Lazy<V> = initViewModel()

    internal val binding: T
        get() = bindingLazy.value

    internal val viewModel: V
        get() = viewModelLazy.value

    var isCreated: Boolean = false

    abstract fun initBinding(): Lazy<T>
    abstract fun initViewModel(): Lazy<V>
    abstract fun onViewReady()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCreated = true
        onViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCreated = false
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    fun addDisposables(vararg disposables: Disposable) {
        disposables.forEach {
            this.disposables.add(it)
        }
    }
}
