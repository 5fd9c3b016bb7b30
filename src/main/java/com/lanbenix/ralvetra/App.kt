/*
 * Sets up the process when the app starts: it plants a debug Timber tree, installs an RxJava error
 * handler, creates notification channel "123", optionally fetches on-demand asset packs, schedules
 * the sticker and daily quote work, and initializes Firebase with Play Integrity App Check. It
 * also supplies a default WorkManager configuration. Its onStart override checks which activity is
 * in front when the app comes to the foreground, and either sets AdsApplication.skipAds or hands
 * over to the superclass. Stickers are shown either through a unique one-time ShowStickerWorker
 * or, on devices where DeviceManufacturer.isLgeK200() is true, by calling showSticker directly.
 */
package com.lanbenix.ralvetra

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.util.Log
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.Configuration
import androidx.work.WorkManager
import com.lanbenix.adsmodule.AdsApplication
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import com.lanbenix.ralvetra.ui.customwidget.CustomWidgetActivity
import com.lanbenix.ralvetra.ui.main.MainActivity
import com.lanbenix.languagepicker.onboarding.OnboardingActivity
import com.lanbenix.ralvetra.ui.purchase.GetProActivity
import com.lanbenix.ralvetra.ui.splash.SplashActivity
import com.lanbenix.ralvetra.worker.DailyQuoteWorker
import com.lanbenix.ralvetra.worker.ShowStickerWorker
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import app.extensions.themeRepository
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.StickerRepository
import startup.StartupConfig
import app.ralvetra.DeviceManufacturer
import app.ralvetra.OnDemandAssetManager
import app.ralvetra.StickerOverlayUtils
import app.ralvetra.AppUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.TimeUnit
import timber.log.Timber

class App : AdsApplication(), Configuration.Provider {

    var skipAdsOnStart = false

    /** WorkManager starts on demand from this configuration (no start-up provider registers it). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    fun createNotificationChannel(application: Application) {
        val notificationManager = application.getSystemService(
            NOTIFICATION_SERVICE
        ) as NotificationManager
        if (AppUtils.isAtLeastOreo()) {
            // The channel is looked up first, so a later process start reuses the existing channel
            // "123" instead of creating it again.
            var notificationChannel = notificationManager.getNotificationChannel("123")
            if (notificationChannel == null) {
                notificationChannel =
                    NotificationChannel("123", "RalveTra", 4)
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    fun scheduleStickerWorker() {
        // On these devices the stickers are added right away from the process instead of through
        // WorkManager. Elsewhere, KEEP on WORK_NAME means that if a ShowStickerWorker is already
        // pending or running, the new request is dropped.
        if (DeviceManufacturer.isLgeK200()) {
            showSticker()
        } else {
            val workRequest = OneTimeWorkRequestBuilder<ShowStickerWorker>().build()
            WorkManager.getInstance(this)
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, workRequest)
        }
    }

    fun scheduleDailyQuoteWorker() {
        // The work repeats with a period of one day; the exact run time within each period is left
        // to WorkManager.
        val workRequest = PeriodicWorkRequestBuilder<DailyQuoteWorker>(1, TimeUnit.DAYS).build()
        // KEEP leaves the scheduled period in place, so each process start does not restart it.
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork(DAILY_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest)
    }

    fun initFirebase() {
        // The default FirebaseApp must be initialized before FirebaseAppCheck.getInstance(), which
        // reads that default app.
        FirebaseApp.initializeApp(this)
        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        firebaseAppCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )
    }

    fun initRxErrorHandler() {
        // An error that RxJava cannot deliver to a subscriber is only logged, with an empty string
        // when it has no message. Any other error goes to the current thread's uncaught exception
        // handler, and is dropped silently if that thread has none.
        RxJavaPlugins.setErrorHandler { e: Throwable ->
            if (e is UndeliverableException) {
                // Log undeliverable exceptions
                Log.e("RXJava", e.message ?: "")
            } else {
                // Forward all other exceptions to the thread's UncaughtExceptionHandler
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, e)
            }
        }
    }

    /**
     * The key is passed through, so this element serves as the scope's CoroutineExceptionHandler
     * in showSticker. An uncaught failure in a coroutine launched there is printed instead of
     * reaching the thread's handler.
     */
    private class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    fun showSticker() {
        val windowManager = ContextCompat.getSystemService(this, WindowManager::class.java)
        // Without a WindowManager no overlay can be checked or added, so no coroutine is started.
        if (windowManager == null) {
            return
        }
        val stickerRepository = StickerRepository(applicationContext)

        // The scope is created on each call and is not cancelled anywhere here, so its coroutine
        // runs until every sticker has been handled.
        CoroutineScope(CoroutineErrorHandler(CoroutineExceptionHandler.Key)).launch(Dispatchers.IO) {
            val stickers = stickerRepository.fetchStickers()
            val stickerShowed = StickerOverlayUtils.getStickers(windowManager)
            // A sticker is added only if its id matches no primaryKey among the overlays already
            // shown. This keeps a repeated call from stacking duplicates. Each add switches to the
            // main thread, where the overlay view is attached.
            stickers.filter { sticker ->
                stickerShowed.none { it.primaryKey == sticker.id }
            }.forEach {
                withContext(Dispatchers.Main) {
                    StickerOverlayUtils.addSticker(applicationContext, it)
                }
            }
        }
    }

    fun downloadOnDemandAssets() {
        val manager = OnDemandAssetManager.getOrCreate(this)
        // All four pack names go to the manager in a single fetchPacks call.
        val packs = listOf(
            "on_demand_asset_widgets",
            "on_demand_asset_themes_2",
            "on_demand_asset_themes",
            "on_demand_asset_icons",
        )
        manager.fetchPacks(packs)
    }

    override fun onCreate() {
        super.onCreate()
        // Analytics events (AnalyticsLogger) go through Timber to the log.
        Timber.plant(Timber.DebugTree())
        StartupConfig.Builder()
        initRxErrorHandler()
        createNotificationChannel(this)

        // Only the asset download depends on the theme repository's check. The worker scheduling
        // and Firebase setup that follow run on every process start.
        if (themeRepository.shouldDownloadAssets()) {
            downloadOnDemandAssets()
        }
        scheduleStickerWorker()
        scheduleDailyQuoteWorker()
        initFirebase()
    }

    /**
     * Trên các màn hình dưới đây, chỉ đánh dấu skip ads thay vì gọi super.onStart():
     * - SplashActivity
     * - CustomWidgetActivity
     * - MainActivity
     * - GetProActivity
     * - CoinsActivity
     * - OnboardingActivity
     */
    override fun onStart(owner: LifecycleOwner) {
        // For the six screens below, only the flag is set and super.onStart is not called, so the
        // superclass start handling is skipped whenever one of them is in front. A null
        // currentActivity matches none of them and goes to super.
        val activity = currentActivity

        if (activity is SplashActivity ||
            activity is CustomWidgetActivity ||
            activity is MainActivity ||
            activity is GetProActivity ||
            activity is CoinsActivity ||
            activity is OnboardingActivity) {
            AdsApplication.skipAds = true
        } else {
            // For all other screens, use normal flow
            super.onStart(owner)
        }
    }

    companion object {
        /**
         * This is the unique work name that ExistingWorkPolicy.KEEP deduplicates on; it differs from
         * BaseActivity's "StartServiceWorker", so the sticker worker and the widget service worker
         * both run.
         */
        const val WORK_NAME = "ShowStickerWorker"

        /** The unique periodic work name of the daily DailyQuoteWorker. */
        const val DAILY_WORK_NAME = "DailyQuoteWorker"
    }
}
