/*
 * Base screen for activities that receive a view binding and a view model through lazy factories.
 * On creation it sets the content view, runs subclass setup, may ask for ad consent and makes sure
 * the widget service is started. It also owns two resources that onDestroy releases: a
 * default-network callback that subclasses register, and a container of Rx disposables. Ad consent
 * is gathered only when the App flag skipAdsOnStart is unset and the user is not subscribed. Once
 * ads may be requested, the flag is set so later activities skip the consent step.
 */
package com.lanbenix.ralvetra.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ads.AdsInitializer
import consent.ConsentHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.prefs.SubscriptionPrefs
import app.ralvetra.AppUtils
import app.ralvetra.DeviceManufacturer
import com.lanbenix.ralvetra.App
import com.lanbenix.ralvetra.service.WidgetService
import com.lanbenix.ralvetra.worker.WidgetServiceWorker
import java.util.concurrent.atomic.AtomicBoolean
import androidx.viewbinding.ViewBinding
import base.BaseViewModel
import androidx.core.content.ContextCompat

abstract class BaseActivity<T: ViewBinding, V: BaseViewModel>: AppCompatActivity() {
    /**
     * Built on the first registerNetworkCallback call and kept, so onDestroy can unregister that
     * same object.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    val compositeDisposable = CompositeDisposable()
    private val adsInitStarted = AtomicBoolean(false)
    private fun getConnectivityManager(): ConnectivityManager {
        return getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    protected fun registerNetworkCallback(onAvailableCallback: () -> Unit, onLostCallback: () -> Unit) {
        getConnectivityManager().apply {
            // A callback built on an earlier call is reused, so the lambdas passed on later calls
            // are never used.
            if (networkCallback == null) {
                networkCallback = createNetworkCallback(onAvailableCallback, onLostCallback)
            }
            networkCallback?.let { registerDefaultNetworkCallback(it) }
        }
    }

    private fun createNetworkCallback(
        onAvailableCallback: () -> Unit,
        onLostCallback: () -> Unit,
    ): ConnectivityManager.NetworkCallback {
        return AvailabilityCallback(onAvailableCallback, onLostCallback)
    }

    /**
     * Forwards default-network changes to the two lambdas. ConnectivityManager calls these on its
     * own thread rather than the main thread, so any UI work in the lambdas has to be moved to the
     * main thread.
     */
    private class AvailabilityCallback(
        private val onAvailableCallback: () -> Unit,
        private val onLostCallback: () -> Unit,
    ) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            onAvailableCallback()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            onLostCallback()
        }
    }

    private fun unregisterNetworkCallback() {
        networkCallback?.let {
            getConnectivityManager().unregisterNetworkCallback(it)
        }
    }

    protected fun startWidgetService() {
        // Both start paths are skipped when the service is already running.
        if (!AppUtils.isServiceRunning(this, WidgetService::class.java)) {
            // On that one device model the service is started directly in the foreground; every
            // other device goes through WorkManager.
            if (DeviceManufacturer.isLgeK200()) {
                ContextCompat.startForegroundService(this, Intent(this, WidgetService::class.java))
            } else {
                val workRequest = OneTimeWorkRequest.Builder(WidgetServiceWorker::class.java).build()
                // With KEEP, WorkManager ignores this request while work named StartServiceWorker
                // is still pending or running, so repeated onCreate calls queue at most one start.
                WorkManager.getInstance(application).enqueueUniqueWork(
                    "StartServiceWorker",
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
            }
        }
    }
    /**
     * The Lazy objects are taken when the activity is constructed. The binding itself is built on
     * first access, which is the setContentView call in onCreate.
     */
    protected val binding by createBinding()
    protected val viewModel by createViewModel()

    abstract fun initViews()
    abstract fun createBinding(): Lazy<T>
    abstract fun createViewModel(): Lazy<V>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding.root is inflated here, so initViews runs against views that are already the
        // content.
        setContentView(binding.root)
        initViews()
        showConsentIfNeeded()
        startWidgetService()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes every added disposable but leaves the container usable, unlike
        // dispose().
        compositeDisposable.clear()
        unregisterNetworkCallback()
    }

    /**
     * Varargs let a subclass hand over several subscriptions in one call; all of them stay live
     * until onDestroy.
     */
    protected fun addDisposable(vararg ds: Disposable) {
        ds.forEach { disposable: Disposable ->
            compositeDisposable.add(disposable)
        }
    }

    private fun showConsentIfNeeded() {
        // Consent is silently skipped when the application object is not App.
        val app = application as? App ?: return
        if (!app.skipAdsOnStart && !SubscriptionPrefs.isSubscribed(this)) {
            ConsentHelper.getInstance(this).gatherConsent(this, "", object : ConsentHelper.Listener {
                override fun onCanRequestAds() {
                    // skipAdsOnStart is set after init, so a later activity's onCreate will not
                    // start consent again.
                    initAds()
                    (application as App).skipAdsOnStart = true
                }
                override fun onConsentFinished() {}
            })
        }
    }

    // Ads are initialised at most once per activity instance
    private fun initAds() {
        // getAndSet returns the old value, so only the caller that flips false to true goes on,
        // even across threads.
        if (adsInitStarted.getAndSet(true)) return
        val appContext = applicationContext
        // The application context is passed, so this activity is not what the ads SDK receives.
        // The completion lambda ignores both the country code and the long it is given.
        AdsInitializer.init(appContext, false, false, false) { countryCode: String, _: Long -> }
    }
}
