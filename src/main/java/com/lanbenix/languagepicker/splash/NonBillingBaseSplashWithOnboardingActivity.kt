package com.lanbenix.languagepicker.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.lanbenix.adsmodule.AdsManager
import com.lanbenix.languagepicker.activity.LanguageActivity
import com.lanbenix.languagepicker.model.OnboardingItem
import com.lanbenix.languagepicker.onboarding.OnboardingActivity
import com.bumptech.glide.Glide
import consent.ConsentHelper
import com.lanbenix.languagepicker.databinding.SplashBinding
import app.ui.setAppName
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base Splash Activity với onboarding
 * Tích hợp:
 * - Language selection (conditional)
 * - Onboarding (conditional)
 *
 * Flow:
 * - Có ads: Splash → Language → Onboarding → Main
 * - Không có ads + có onboarding: Splash → Onboarding → Main
 * - Còn lại: Splash → Main
 */
abstract class NonBillingBaseSplashWithOnboardingActivity : AppCompatActivity() {

    // ==================== ABSTRACT METHODS ====================

    /** Logo resource ID để hiển thị trên splash */
    abstract fun getLogoResId(): Int

    /** App name resource ID để hiển thị trên splash */
    abstract fun getAppNameResId(): Int

    /**
     * Setup các features cần thiết
     */
    abstract fun setupFeatures()

    /**
     * Navigate đến màn hình chính
     */
    abstract fun navigateToMain(noAds: Boolean)

    abstract fun isAdsEnabled(): Boolean

    /**
     * Có hiển thị onboarding khi không hiển thị language không
     */
    abstract fun hasOnboarding(): Boolean

    /** Danh sách onboarding items */
    abstract fun getOnboardingItems(): ArrayList<OnboardingItem>

    open fun onPreCreate() {}

    /**
     * Prepare content khi splash bắt đầu
     * Ads được load ngay sau đó
     */
    abstract fun prepareContent()

    // Callbacks
    abstract fun onLanguageLaunched()
    abstract fun onOnboardingLaunched()
    abstract fun onMainLaunched()

    // ==================== CONSTANTS ====================

    companion object {
        const val TAG = "BaseSplash"
    }

    // ==================== VIEWS & LAUNCHERS ====================

    private val binding by lazy { SplashBinding.inflate(layoutInflater) }
    var startLauncher: ActivityResultLauncher<Intent>? = null
    var onboardingLauncher: ActivityResultLauncher<Intent>? = null

    // ==================== PROPERTIES ====================

    private val adsHelper by lazy { ConsentHelper.getInstance(applicationContext) }
    private val launched = AtomicBoolean(false)
    var splashShown = false
    private val splashDurationMs = 5000L // 5 giây
    private val splashWithAdsDurationMs = 15000L // 15 giây nếu có ads

    /** True if language was launched before the interstitial ad was loaded */
    var languageFromAdSkipped = false

    /**
     * Callback khi countdown hoàn thành hoặc ads đã load xong
     * Ẩn logo/text/progress bar/ad message
     * Gọi proceedToNext() để tiếp tục flow
     */
    private fun onCountdownFinished() {
        // This must be set before proceedToNext, which returns while it is false.
        splashShown = true
        binding.lpImgLogo.visibility = View.GONE
        binding.lpTvAppName.visibility = View.GONE
        binding.lpProgressBar.visibility = View.GONE
        binding.lpTvAdMessage.visibility = View.GONE
        proceedToNext()
    }

    /**
     * Load interstitial ad nếu ads được bật
     */
    private fun loadInterstitial() {
        if (isAdsEnabled()) {
            AdsManager.getInstance().loadInterstitialAd(this)
        }
    }

    /**
     * Start countdown timer for splash
     * Initializes progress bar and starts countdown
     */
    private fun startCountdown() {
        binding.lpProgressBar.max = 100
        binding.lpProgressBar.progress = 0

        // The wait is 15 s with ads and 5 s without; with ads it usually ends sooner, on the first
        // tick after the ad loads.
        val duration = if (isAdsEnabled()) splashWithAdsDurationMs else splashDurationMs
        countDownTimer = SplashCountDownTimer(duration, this).start()
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Countdown timer kết thúc splash khi hết giờ hoặc khi ads đã load xong
     */
    class SplashCountDownTimer(
        millisInFuture: Long,
        private val activity: NonBillingBaseSplashWithOnboardingActivity
    ) : CountDownTimer(millisInFuture, 100) {

        /**
         * This fires every 100 ms and ends the splash early as soon as the interstitial is loaded.
         */
        override fun onTick(millisUntilFinished: Long) {
            // Nếu có ads và đã load xong -> callback hoàn thành (ẩn logo/text/progress bar)
            if (activity.isAdsEnabled() && AdsManager.getInstance().isInterstitialLoaded()) {
                activity.onCountdownFinished()
                // Cancelling inside onTick stops further ticks and skips onFinish, so
                // onCountdownFinished runs once.
                cancel() // Dừng timer
            }
        }

        override fun onFinish() {
            activity.onCountdownFinished()
        }
    }

    /**
     * Proceed to next screen
     */
    private fun proceedToNext() {
        // This runs from both the countdown end and onConsentFinished, and only the later of the
        // two gets past this check, because it needs splashShown and finished consent together.
        if (!splashShown || !adsHelper.isConsentFinished() || isFinishing || isDestroyed) return

        when {
            // CASE 1: Có ads → show language trước
            isAdsEnabled() && startLauncher != null -> {
                // When loaded, the ad is shown over the language screen; otherwise the flag below
                // defers it to before onboarding.
                if (AdsManager.getInstance().isInterstitialLoaded()) {
                    showLanguage()

                    // Show ad in background without callback
                    AdsManager.getInstance().showInterstitialAd(
                        this@NonBillingBaseSplashWithOnboardingActivity,
                        { },
                        false
                    )
                } else {
                    // Ad chưa load xong → show ad trước onboarding
                    languageFromAdSkipped = true
                    showLanguage()
                }
            }
            // CASE 2: Không có language + có onboarding → show onboarding
            hasOnboarding() -> {
                showOnboarding()
            }
            // CASE 3: Không có language + không onboarding → navigate to main
            else -> {
                navigateToMain(false)
            }
        }
    }

    /**
     * Show language selection screen
     */
    private fun showLanguage() {
        // A failed launch is only printed, and the flow stops on the splash.
        try {
            startLauncher?.launch(Intent(this, LanguageActivity::class.java))
            onLanguageLaunched()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Show onboarding screen
     * - Nếu ad chưa hiển thị trước language -> show ad trước, sau đó onboarding
     */
    private fun showOnboarding() {
        try {
            val onboardingIntent = Intent(this, OnboardingActivity::class.java)
            onboardingIntent.putParcelableArrayListExtra(
                "onboarding_items",
                getOnboardingItems()
            )

            // The ad was not ready before the language screen, so onboarding opens only from the
            // ad's completion callback.
            if (languageFromAdSkipped) {
                AdsManager.getInstance().showInterstitialAd(
                    this@NonBillingBaseSplashWithOnboardingActivity,
                    {
                        onboardingLauncher?.launch(onboardingIntent)
                    },
                    false
                )
            } else {
                onboardingLauncher?.launch(onboardingIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Setup ads */
    private fun setupAds() {
        adsHelper.gatherConsent(this, "", object : ConsentHelper.Listener {
            override fun onConsentFinished() {
                proceedToNext()
            }

            override fun onCanRequestAds() {
                startSplash()
            }
        })
        // If consent already allows requests, the splash starts now instead of waiting for the
        // listener; the launched flag drops the duplicate call.
        if (adsHelper.canRequestAds()) {
            startSplash()
        }
    }

    /** Start splash flow */
    private fun startSplash() {
        // startSplash can be reached twice, from onCanRequestAds and from the direct canRequestAds
        // check below; getAndSet lets only the first call through.
        if (launched.getAndSet(true)) return
        prepareContent()
        // Load ads AFTER prepareContent()
        loadInterstitial()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.auto(0, 0))
        onPreCreate()
        // Launchers have to be registered before the activity reaches STARTED, so they stay at the
        // top of onCreate.
        startLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onLanguageResult(this, result)
        }
        onboardingLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onMainResult(this, result)
        }
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        Log.d(TAG, "onCreate: ${this.hashCode()}")
        // Setup ads
        setupAds()
        // Setup UI
        setupUi()
        // Start countdown timer
        startCountdown()
        // Setup additional features
        setupFeatures()

    }

    override fun onDestroy() {
        // Clearing the launcher keeps the language case from matching after destroy.
        startLauncher = null
        // This stops the timer from calling back into a destroyed activity.
        countDownTimer?.cancel()
        super.onDestroy()
        Log.d(TAG, "onDestroy: ${this.hashCode()}")
    }

    /**
     * Handle onboarding result: navigate to main
     */
    fun onMainResult(activity: NonBillingBaseSplashWithOnboardingActivity, res: ActivityResult) {
        // The result code is ignored, so any return from onboarding goes to main.
        activity.apply {
            navigateToMain(false)
            onMainLaunched()
        }
    }

    /**
     * Handle language selection result: show onboarding
     */
    fun onLanguageResult(activity: NonBillingBaseSplashWithOnboardingActivity, res: ActivityResult) {
        // The result code is ignored, so backing out of the language screen still leads to
        // onboarding. onOnboardingLaunched runs even while an ad delays the real launch.
        activity.apply {
            showOnboarding()
            onOnboardingLaunched()
        }
    }

    /** Setup UI */
    private fun setupUi() {
        Glide.with(this).load(getLogoResId()).into(binding.lpImgLogo)
        binding.lpTvAppName.setAppName(getString(getAppNameResId()))
    }

}
