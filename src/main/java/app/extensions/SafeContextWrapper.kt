/*
 * Wraps a Context so that components built from it get a WindowManager whose addView logs a
 * BadTokenException instead of throwing it. getSystemService hands out lazily built, cached
 * replacements for the window and layout-inflater services. The inflater is cloned onto this
 * wrapper, so inflated views look services up through it. getApplicationContext wraps the
 * application context in a new wrapper on each call.
 */
package app.extensions

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import timber.log.Timber

/**
 * Context wrapper that hands out a [LayoutInflater] bound to itself and a [WindowManager]
 * that ignores a failed view addition instead of crashing.
 */
class SafeContextWrapper(ctx: Context) : ContextWrapper(ctx) {
    /**
     * Built once on first lookup, without locking.
     */
    val safeWindowManager by lazy(LazyThreadSafetyMode.NONE) {
        with(baseContext.getSystemService(WINDOW_SERVICE) as WindowManager) {
            SafeWindowManager(this)
        }
    }

    val layoutInflater by lazy(LazyThreadSafetyMode.NONE) {
        with(baseContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater) {
            cloneInContext(this@SafeContextWrapper)
        }
    }

    override fun getSystemService(name: String) = when (name) {
        LAYOUT_INFLATER_SERVICE -> layoutInflater
        WINDOW_SERVICE -> safeWindowManager
        else -> super.getSystemService(name)
    }

    override fun getApplicationContext(): Context {
        val delegate = baseContext.applicationContext
        return SafeContextWrapper(delegate)
    }

    class SafeWindowManager(private val delegate: WindowManager) : WindowManager by delegate {
        override fun addView(
            view: View,
            params: ViewGroup.LayoutParams,
        ) {
            try {
                delegate.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                Timber.tag("SafeToast").d("Couldn't add Toast to WindowManager")
            }
        }
    }
}
