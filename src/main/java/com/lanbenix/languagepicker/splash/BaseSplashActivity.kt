/*
 * Splash screen that shows a logo and app name, waits for both a countdown and the ads
 * initializer, then opens LanguageActivity for a result, possibly with an ad shown over it.
 * onCreate starts ad initialization, binds the branding and starts the countdown. The
 * initializer's onFinished and the timer, through hideContentAndProceed, both call
 * checkAndProceed, and each call goes on only if both waits are over. When the picker returns,
 * handleResult calls navigateNext(afterAd = true). The billing listener only forwards product ids
 * and the ready signal to abstract hooks.
 */
package com.lanbenix.languagepicker.splash

import ads.AdsInitializer
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.billing2.BillingListener
import app.ui.setAppName
import com.android.billingclient.api.Purchase
import com.lanbenix.adsmodule.AdsManager
import com.lanbenix.billing.base.BaseBillingActivity
import com.lanbenix.languagepicker.activity.LanguageActivity
import com.lanbenix.languagepicker.databinding.SplashBinding
import com.bumptech.glide.Glide
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseSplashActivity : BaseBillingActivity() {

    /**
     * The root is handed to the base class through getContentView.
     */
    val binding      by lazy { SplashBinding.inflate(layoutInflater) }
    val adManager    by lazy { AdsInitializer.getInstance(applicationContext) }
    /**
     * Guards onSplashComplete: getAndSet(true) returns false only on the first call. So onAdsReady
     * and the ad request run once, even when both the listener's onReady and the isReady check in
     * initAds reach it.
     */
    private val navigated    = AtomicBoolean(false)

    private var resultLauncher  : ActivityResultLauncher<Intent>? = null
    /**
     * Set by hideContentAndProceed. checkAndProceed returns early until it is true.
     */
    private var timerFinished   =  false
    /**
     * Set to true only in the branch of checkAndProceed where no ad was available. It is public so
     * subclasses can read or change it.
     */
    var adShown                 =  false

    companion object {
        const val TAG = "BaseSplash"
    }

    // ── Full abstract surface — app implements these ─────────────────────────

    abstract fun getLogoResId():    Int
    abstract fun getAppNameResId(): Int
    abstract fun getProductIds():   List<String>
    abstract fun getSubscriptionIds(): List<String>
    abstract fun isAdEnabled():     Boolean

    abstract fun navigateNext(afterAd: Boolean)
    abstract fun onLanguageLaunched()
    abstract fun onResultReturned()
    abstract fun onBillingConnected()
    abstract fun onAdsReady()
    abstract fun onSplashCreated()

    // ── Optional hooks — default no-op, app overrides as needed ─────────────
    open fun onPreCreate() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        onPreCreate()
        // Launchers must be registered before the activity starts, so registering here, before
        // super.onCreate, meets that. onPreCreate runs first so a subclass can act before any
        // registration.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { handleResult(it) }

        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate: ${hashCode()}")
        // Ads are initialized before the countdown starts, so an initializer that is already ready
        // reaches onSplashComplete before the first tick.
        initAds()
        bindSplashContent()
        startCountdown()
        onSplashCreated()
    }



    override fun onDestroy() {
        resultLauncher  = null
        // Cancelling the timer stops any later tick or onFinish from touching the views or
        // starting navigation after destruction.
        countDownTimer?.cancel()
        super.onDestroy()
        Log.d(TAG, "onDestroy: ${hashCode()}")
    }

    // ── BaseBillingActivity required implementations ────────────────────────
    override fun getContentView(): View = binding.root
    /**
     * Only the product id lists and the ready signal are passed to the abstract hooks; other
     * billing events are ignored. onInit registers billingManager, when it is non-null, as an
     * observer of this activity's lifecycle.
     */
    override fun createBillingListener(): BillingListener = object : BillingListener {
        override fun getInAppProductIds()      = this@BaseSplashActivity.getProductIds()
        override fun getSubscriptionProductIds() = this@BaseSplashActivity.getSubscriptionIds()
        override fun onBillingReady() = this@BaseSplashActivity.onBillingConnected()
        override fun onBillingDisconnected() {}
        override fun onPurchasesUpdated(purchases: List<Purchase>) {}
        override fun onProductDetailsUpdated() {}
        override fun onBillingError(code: Int, message: String) {}
        override fun onInit() {
            billingManager?.let { lifecycle.addObserver(it) }
        }
    }

    // ── Activity result ──────────────────────────────────────────────────────

    private fun handleResult(result: ActivityResult) {
        // The result code and data are not examined. Any return from the picker, including back,
        // leads to navigateNext(afterAd = true).
        navigateNext(afterAd = true)
        onResultReturned()
    }

    // ── Countdown timer ──────────────────────────────────────────────────────

    private var countDownTimer: CountDownTimer? = null

    /**
     * Ticks every 100 ms. With ads enabled, the first tick that finds an ad available ends the
     * wait early and calls cancel, so onFinish does not proceed a second time. Otherwise onFinish
     * proceeds after the full duration.
     */
    protected class SplashCountDownTimer(
        millisInFuture: Long,
        private val activity: BaseSplashActivity
    ) : CountDownTimer(millisInFuture, 100) {

        override fun onTick(millisUntilFinished: Long) {
            if (activity.isAdEnabled() && AdsManager.getInstance().isAdAvailable()) {
                activity.hideContentAndProceed()
                cancel()
            }
        }

        override fun onFinish() {
            activity.hideContentAndProceed()
        }
    }

    // ── Internal setup ───────────────────────────────────────────────────────

    private fun bindSplashContent() {
        Glide.with(this).load(getLogoResId()).into(binding.lpImgLogo)
        binding.lpTvAppName.setAppName(getString(getAppNameResId()))
    }

    /**
     * The listener's onFinished makes checkAndProceed test its conditions again, and onReady
     * triggers onSplashComplete. The isReady check covers an initializer that was ready before
     * this listener was added, and the navigated flag keeps both routes from running.
     */
    fun initAds() {
        adManager.initialize(this, "", object : AdsInitializer.Listener {
            override fun onFinished() = checkAndProceed()
            override fun onReady() = onSplashComplete()
        })

        if (adManager.isReady()) {
            onSplashComplete()
        }
    }

    /**
     * Runs only once: notifies the subclass and requests the ad when ads are enabled.
     */
    fun onSplashComplete() {
        if (navigated.getAndSet(true)) return
        onAdsReady()
        showAdIfNeeded()
    }

    /** Proceeds to the next screen once the countdown has finished and the ads initializer is done */
    fun checkAndProceed() {
        // Example with ads off and a 5 s timer. If the initializer finishes at 3 s, its call
        // returns here, and the timer's call at 5 s proceeds. If the initializer finishes at 7 s,
        // the 5 s call returns at isFinished, and the 7 s onFinished call proceeds.
        if (!timerFinished) return
        if (!adManager.isFinished()) return
        if (isFinishing || isDestroyed) return

        // With ads off, or after onDestroy has cleared the launcher, the picker is skipped and the
        // subclass navigates directly.
        if (!isAdEnabled() || resultLauncher == null) {
            navigateNext(afterAd = false)
            return
        }

        if (AdsManager.getInstance().isAdAvailable()) {
            // The picker is launched first and the ad shown over it. The ad callback is empty, so
            // the picker's result is what drives the next step.
            launchLanguageActivity()
            AdsManager.getInstance().showAd(this, {}, false)
        } else {
            adShown = true
            launchLanguageActivity()
        }
    }

    fun showAdIfNeeded() {
        // Only requests an ad; showing it happens in checkAndProceed.
        if (!isAdEnabled()) return
        AdsManager.getInstance().requestAd(this)
    }

    fun launchLanguageActivity() {
        // SINGLE_TOP keeps a second picker from stacking if one is already on top. A thrown launch
        // is printed and swallowed, which skips onLanguageLaunched. A null launcher skips only the
        // launch, and onLanguageLaunched still runs.
        try {
            resultLauncher?.launch(Intent(this, LanguageActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
            onLanguageLaunched()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideContentAndProceed() {
        // Marks the wait as over and hides the branding before checking whether the initializer
        // has finished too.
        timerFinished = true
        binding.lpImgLogo.visibility = View.GONE
        binding.lpTvAppName.visibility = View.GONE
        binding.lpProgressBar.visibility = View.GONE
        binding.lpTvAdMessage.visibility = View.GONE
        checkAndProceed()
    }

    fun startCountdown() {
        binding.lpProgressBar.max      = 100
        binding.lpProgressBar.progress = 0
        // With ads, the wait can end on the first tick that finds an ad. Without ads, onTick never
        // proceeds, so the full 5 s runs unless onDestroy cancels it.
        val duration = if (isAdEnabled()) 15000L else 5000L
        countDownTimer = SplashCountDownTimer(
            millisInFuture = duration,
            activity       = this
        ).apply { start() }
    }
}
