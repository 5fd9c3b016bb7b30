/*
 * Splash screen that adds an onboarding step to the language-picking flow. Once the countdown and
 * the ads initializer are both done, checkAndProceed takes one of three routes. It opens
 * onboarding, or the subclass's language screen, directly when ads are off or the launcher is
 * gone; otherwise it launches LanguageActivity. The LanguageActivity result leads to
 * openOnboarding, and the onboarding result leads to openLanguageScreen(afterAd = false). Two
 * result launchers, one per screen, are registered in onCreate and cleared in onDestroy. adShown
 * decides whether onboarding waits behind an ad, and navigated keeps onSplashComplete to a single
 * run.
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
import androidx.activity.result.contract.ActivityResultContracts
import app.billing2.BillingListener
import app.ui.setAppName
import com.android.billingclient.api.Purchase
import com.lanbenix.adsmodule.AdsManager
import com.lanbenix.billing.base.BaseBillingActivity
import com.lanbenix.languagepicker.activity.LanguageActivity
import com.lanbenix.languagepicker.databinding.SplashBinding
import com.lanbenix.languagepicker.model.OnboardingItem
import com.lanbenix.languagepicker.onboarding.OnboardingActivity
import com.bumptech.glide.Glide
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseSplashWithOnboardingActivity : BaseBillingActivity() {

    /**
     * The root is handed to the base class through getContentView.
     */
    private val binding:   SplashBinding  by lazy { SplashBinding.inflate(layoutInflater) }
    private val adManager: AdsInitializer by lazy { AdsInitializer.getInstance(applicationContext) }
    /**
     * getAndSet(true) returns false only on the first onSplashComplete call, so navigateNext and
     * the ad request run once.
     */
    private val navigated = AtomicBoolean(false)

    /**
     * Results from this launcher go to onLanguageResult.
     */
    private var resultLauncher     : androidx.activity.result.ActivityResultLauncher<Intent>? = null
    /**
     * Results from this launcher go to onOnboardingResult.
     */
    private var onboardingLauncher : androidx.activity.result.ActivityResultLauncher<Intent>? = null
    /**
     * Set by hideContentAndProceed. checkAndProceed returns early until it is true.
     */
    private var timerFinished      = false
    /**
     * Set to true only in checkAndProceed when no ad was available. openOnboarding then shows an
     * ad first and launches onboarding from its callback. It is public, so a subclass may set it
     * too.
     */
    var adShown                    = false

    // ── Full abstract surface ───────────────────────────────────────────────

    abstract fun getLogoResId():          Int
    abstract fun getAppNameResId():       Int
    abstract fun getProductIds():         List<String>
    abstract fun getSubscriptionIds():    List<String>
    /**
     * Sent as a parcelable extra under the key that OnboardingActivity reads.
     */
    abstract fun getOnboardingItems():    ArrayList<OnboardingItem>
    abstract fun isAdEnabled():           Boolean
    /**
     * Checked only on the path where ads are off or the language launcher is null.
     */
    abstract fun shouldShowOnboarding():  Boolean
    abstract fun navigateNext()
    abstract fun onLanguagePicked()
    abstract fun onOnboardingReturned()
    abstract fun onLanguageLaunched()
    abstract fun onBillingConnected()
    abstract fun onSplashCreated()
    /**
     * Called with afterAd = false both after onboarding returns and when onboarding is skipped.
     */
    abstract fun openLanguageScreen(afterAd: Boolean)

    // Optional — no-op by default, override for extra behaviour
    open fun onPreCreate()                                     {}   // runs before the launchers are registered and before super.onCreate

    companion object {
        const val TAG = "BaseSplash"
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        onPreCreate()

        // Both launchers are registered before super.onCreate, which is before the activity
        // starts, as registration requires.
        resultLauncher     = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onLanguageResult(it) }

        onboardingLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onOnboardingResult(it) }

        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate: ${hashCode()}")
        // Ads are initialized before the countdown starts, so an initializer that is already ready
        // reaches onSplashComplete first.
        initAds()
        loadLogoAndName()
        startCountdown()
        onSplashCreated()
    }

    override fun onDestroy() {
        resultLauncher      = null
        onboardingLauncher  = null
        // Cancelling the timer keeps ticks from touching views or starting navigation after
        // destruction.
        countDownTimer?.cancel()
        super.onDestroy()
        Log.d(TAG, "onDestroy: ${hashCode()}")
    }

    override fun getContentView(): View = binding.root

    /**
     * Only the product id lists and the ready signal are passed on to the subclass. onInit adds
     * billingManager, when it is non-null, as an observer of this activity's lifecycle.
     */
    override fun createBillingListener() = object : BillingListener {
        override fun getInAppProductIds()                   = this@BaseSplashWithOnboardingActivity.getProductIds()
        override fun getSubscriptionProductIds()             = this@BaseSplashWithOnboardingActivity.getSubscriptionIds()
        override fun onBillingReady()             = this@BaseSplashWithOnboardingActivity.onBillingConnected()
        override fun onBillingDisconnected()          = Unit
        override fun onPurchasesUpdated(purchases: List<Purchase>) = Unit
        override fun onProductDetailsUpdated()        = Unit
        override fun onBillingError(code: Int, message: String) = Unit
        override fun onInit() {
            billingManager?.let { lifecycle.addObserver(it) }
        }
    }

    // ── Activity results ──────────────────────────────────────────────────────

    private fun onLanguageResult(result: ActivityResult) {
        // The result is not examined. Any return from LanguageActivity moves on to onboarding and
        // then notifies the subclass.
        openOnboarding()
        onLanguagePicked()
    }

    private fun onOnboardingResult(result: ActivityResult) {
        // Any onboarding result, including back, which OnboardingActivity also reports as
        // RESULT_OK, opens the subclass's language screen.
        openLanguageScreen(afterAd = false)
        onOnboardingReturned()
    }

    // ── Countdown timer ──────────────────────────────────────────────────────

    private var countDownTimer: CountDownTimer? = null

    /**
     * Ticks every 100 ms. With ads enabled, a tick that finds an ad available proceeds and cancels
     * the timer, so onFinish does not proceed again. Otherwise onFinish proceeds once the duration
     * ends.
     */
    private class OnboardingCountDownTimer(
        millisInFuture: Long,
        private val activity: BaseSplashWithOnboardingActivity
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

    // ── Internal ─────────────────────────────────────────────────────────────

    private fun deliverIntent(intent: Intent) {
        // If onDestroy has cleared the launcher by the time the ad callback runs, nothing is
        // launched.
        onboardingLauncher?.launch(intent)
    }

    private fun showAdIfNeeded() {
        // Only requests an ad; showing it happens in checkAndProceed or openOnboarding.
        if (isAdEnabled()) AdsManager.getInstance().requestAd(this)
    }

    private fun launchLanguageActivity() {
        try {
            // A thrown launch is printed and swallowed, which skips onLanguageLaunched. A null
            // launcher skips only the launch.
            resultLauncher?.launch(Intent(this, LanguageActivity::class.java))
            onLanguageLaunched()
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Reached from onLanguageResult, and from checkAndProceed when ads are off or the launcher is
     * null and shouldShowOnboarding is true.
     */
    fun openOnboarding() {
        try {
            val intent = Intent(this, OnboardingActivity::class.java).apply {
                putParcelableArrayListExtra("onboarding_items", getOnboardingItems())
            }
            if (adShown) {
                // Launch onboarding from the ad callback
                AdsManager.getInstance().showAd(this, { deliverIntent(intent) }, false)
            } else {
                onboardingLauncher?.launch(intent)
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    private fun initAds() {
        // onFinished makes checkAndProceed test its conditions again, and onReady triggers
        // onSplashComplete. The isReady check covers an initializer that was already ready before
        // this listener was added.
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
    private fun onSplashComplete() {
        if (navigated.getAndSet(true)) return
        // This hands control to the subclass as soon as the initializer is ready, independently of
        // the countdown that gates checkAndProceed.
        navigateNext()
        showAdIfNeeded()
    }

    /**
     * Proceeds once the countdown has finished and the ads initializer is done.
     */
    private fun checkAndProceed() {
        // Example with ads on and a 15 s timer. If an ad becomes available at the 4 s tick,
        // hideContentAndProceed sets timerFinished and calls this method. If the initializer is
        // already finished by then, LanguageActivity opens at 4 s; if not, the initializer's later
        // onFinished call proceeds.
        if (!timerFinished) return
        if (!adManager.isFinished()) return
        if (isFinishing || isDestroyed) return

        if (!isAdEnabled() || resultLauncher == null) {
            // Without the language launcher, onboarding, or the language screen when onboarding is
            // off, opens directly, with no ad.
            if (shouldShowOnboarding()) openOnboarding() else openLanguageScreen(afterAd = false)
            return
        }

        if (AdsManager.getInstance().isAdAvailable()) {
            // The picker opens with the ad over it, and adShown stays false, so onboarding later
            // opens without another ad.
            launchLanguageActivity()
            AdsManager.getInstance().showAd(this, {}, false)
        } else {
            // No ad was ready, so adShown makes openOnboarding show one before onboarding.
            adShown = true
            launchLanguageActivity()
        }
    }

    private fun loadLogoAndName() {
        Glide.with(this).load(getLogoResId()).into(binding.lpImgLogo)
        binding.lpTvAppName.setAppName(getString(getAppNameResId()))
    }

    private fun hideContentAndProceed() {
        // Marks the wait as over and hides the branding before checking whether the initializer
        // has finished too.
        timerFinished = true
        binding.lpImgLogo.visibility = View.GONE
        binding.lpTvAppName.visibility = View.GONE
        binding.lpProgressBar.visibility = View.GONE
        binding.lpTvAdMessage.visibility = View.GONE
        checkAndProceed()
    }

    private fun startCountdown() {
        binding.lpProgressBar.max      = 100
        binding.lpProgressBar.progress = 0
        // Without ads, onTick never proceeds, so the full 5 s runs unless onDestroy cancels it.
        val duration = if (isAdEnabled()) 15000L else 5000L
        countDownTimer = OnboardingCountDownTimer(
            millisInFuture = duration,
            activity       = this
        ).apply { start() }
    }
}
