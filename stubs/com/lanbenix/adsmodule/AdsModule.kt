// Stand-in for the ad module com.lanbenix.adsmodule (an ad SDK wrapper: app-open, interstitial, banner
// and rewarded ads). No ad network runs here: every ad counts as loaded at once, an app-open or
// interstitial ad closes at once (its callback runs so the flow goes on), and a rewarded ad completes
// at once, reporting its reward before it closes. Only the members the project calls.
package com.lanbenix.adsmodule

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Premium and ad flags read by the module; `premium` and `isPremium` are one flag. */
object AdsConfig {
    @JvmField var isPremium = false
    @JvmField var showLoadedAd = false
    var premium: Boolean
        get() = isPremium
        set(value) { isPremium = value }
}

/**
 * Application base: tracks the current activity and runs the app-open flow ([onStart]) each time the
 * app comes to the foreground (its first activity starts).
 */
open class AdsApplication : Application(), DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null
        private set
    private var startedActivities = 0

    override fun onCreate() {
        super<Application>.onCreate()
        registerActivityLifecycleCallbacks(this)
    }

    /** App-open flow: skipped once when [skipAds] is set, else the app-open ad is shown (and closes at once). */
    override fun onStart(owner: LifecycleOwner) {
        if (skipAds) {
            skipAds = false
            return
        }
        currentActivity?.let { AdsManager.getInstance().showAd(it, {}, false) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        if (startedActivities++ == 0 && activity is LifecycleOwner) onStart(activity)
    }
    override fun onActivityResumed(activity: Activity) { currentActivity = activity }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) { startedActivities-- }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    companion object {
        @JvmStatic var skipAds = false
    }
}

/** App-open, interstitial, banner and rewarded ads. */
class AdsManager private constructor() {

    interface RewardedAdCallback {
        fun onAdClosed()
        fun onRewardedVideoCompleted()
    }

    fun setup(activity: Activity, isDebug: Boolean) {}
    fun prepare(context: Context?, isDebug: Boolean) {}
    fun initBanner(activity: Activity, isDebug: Boolean) {}
    fun load(activity: Activity, isDebug: Boolean) {}
    fun isLoaded() = true

    // App-open ad
    fun requestAd(activity: Activity) {}
    fun isAdAvailable() = true
    fun showAd(activity: Activity, onClosed: Runnable, isDebug: Boolean) = onClosed.run()

    // Interstitial ad
    fun loadInterstitialAd(activity: Activity) {}
    fun isInterstitialLoaded() = true
    fun showInterstitialAd(activity: Activity, onClosed: Runnable) = onClosed.run()
    fun showInterstitialAd(activity: Activity, onClosed: Runnable, isDebug: Boolean) = onClosed.run()

    // Rewarded ad
    fun initRewardedAd(activity: Activity, isDebug: Boolean) {}
    fun loadRewardedAd(activity: Activity) {}
    fun isRewardedAdReady() = true
    fun showRewardedAd(activity: Activity, callback: RewardedAdCallback) {
        callback.onRewardedVideoCompleted()
        callback.onAdClosed()
    }

    companion object {
        private val instance = AdsManager()
        @JvmStatic fun getInstance() = instance
    }
}

/** Ad set-up entry used by the theme details screen. */
class AdManager private constructor() {
    fun initialize(activity: Activity, isDebug: Boolean) = AdsManager.getInstance().setup(activity, isDebug)

    companion object {
        private val instance = AdManager()
        @JvmStatic fun getInstance() = instance
    }
}

/** Rewarded ads (builder-style entry). */
class AdsBuilder private constructor() {

    interface RewardedAdListener {
        fun onRewardedAdClosed()
        fun onRewardedVideoCompleted()
    }

    fun isRewardedAdReady() = AdsManager.getInstance().isRewardedAdReady()
    fun loadRewardedAd(activity: Activity, isDebug: Boolean) = AdsManager.getInstance().loadRewardedAd(activity)
    fun reloadRewardedAd(activity: Activity) = AdsManager.getInstance().loadRewardedAd(activity)
    fun showRewardedAd(activity: Activity, listener: RewardedAdListener) =
        AdsManager.getInstance().showRewardedAd(activity, object : AdsManager.RewardedAdCallback {
            override fun onAdClosed() = listener.onRewardedAdClosed()
            override fun onRewardedVideoCompleted() = listener.onRewardedVideoCompleted()
        })

    companion object {
        private val instance = AdsBuilder()
        @JvmStatic fun getInstance() = instance
    }
}

/** Rewarded ads (widget sheet entry). */
class RewardedAdManager private constructor() {

    interface OnRewardedAdListener {
        fun onAdClosed()
        fun onRewardedVideoCompleted()
    }

    fun isRewardedAdLoaded() = AdsManager.getInstance().isRewardedAdReady()
    fun loadRewardedAd(context: Context) {}
    fun showRewardedAd(activity: Activity, listener: OnRewardedAdListener) =
        AdsManager.getInstance().showRewardedAd(activity, object : AdsManager.RewardedAdCallback {
            override fun onAdClosed() = listener.onAdClosed()
            override fun onRewardedVideoCompleted() = listener.onRewardedVideoCompleted()
        })

    companion object {
        private val instance = RewardedAdManager()
        @JvmStatic fun getInstance() = instance
    }
}

/** Rewarded ads (widget picker entry). */
class WidgetFallback private constructor() {

    interface RewardCallback {
        fun onAdClosed()
        fun onRewardedVideoCompleted()
    }

    fun isRewardedAdLoaded() = AdsManager.getInstance().isRewardedAdReady()
    fun loadRewardedAd(context: Context) {}
    fun showRewardedAd(activity: Activity, callback: RewardCallback) =
        AdsManager.getInstance().showRewardedAd(activity, object : AdsManager.RewardedAdCallback {
            override fun onAdClosed() = callback.onAdClosed()
            override fun onRewardedVideoCompleted() = callback.onRewardedVideoCompleted()
        })

    companion object {
        private val instance = WidgetFallback()
        @JvmStatic fun getInstance() = instance
    }
}
