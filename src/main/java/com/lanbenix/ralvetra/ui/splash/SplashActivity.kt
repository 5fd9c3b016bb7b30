/*
 * Fills in the hooks of BaseSplashActivity: logo, app name, product and subscription ids, and
 * whether ads run, which they do only for non-premium users. Callbacks from the base class drive
 * the work. Billing connection records premium state and product details, language launch requests
 * on-demand asset packs, and splash creation fetches remote config. navigateNext either opens the
 * main task or launches onboarding for a result. When onboarding returns, the completed flag is
 * set first, so the second navigateNext call takes the main-screen path.
 */
package com.lanbenix.ralvetra.ui.splash

import android.app.TaskStackBuilder
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import ads.AdsInitializer
import app.billing.ProductDetailsStore
import com.lanbenix.adsmodule.AdsConfig
import com.lanbenix.languagepicker.splash.BaseSplashActivity
import com.lanbenix.ralvetra.ui.main.MainActivity
import com.lanbenix.languagepicker.model.OnboardingItem
import com.lanbenix.languagepicker.onboarding.OnboardingActivity
import com.lanbenix.ralvetra.ui.purchase.GetProActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import app.extensions.isNetworkConnected
import app.extensions.themeRepository
import timber.log.Timber
import app.prefs.SubscriptionPrefs
import products.ProductIds
import res.R
import app.ralvetra.OnDemandAssetManager

class SplashActivity : BaseSplashActivity() {
    /** A finished onboarding is remembered, then the splash routes on to the home screen. */
    private val onboardingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        themeRepository.setOnboardingCompleted(true)
        // afterAd is false here because this route follows onboarding, not an ad.
        navigateNext(afterAd = false)
    }

    override fun getLogoResId(): Int = R.raw.hello_demo_anim

    override fun getAppNameResId(): Int = R.string.app_name

    override fun getProductIds(): List<String> = ProductIds.inAppIds()

    override fun getSubscriptionIds(): List<String> = ProductIds.subscriptionIds()

    override fun isAdEnabled() = !themeRepository.isPremium()

    override fun onAdsReady() {
        // The last flag mirrors the ad-enabled rule above; the callback only logs the country code
        // and timing it receives.
        AdsInitializer.init(applicationContext, false, false, !themeRepository.isPremium()) { countryCode, timeShowFull ->
            Timber.tag("BaseSplash").d("AdsUtils.init: countryCode = $countryCode - timeShowFull = $timeShowFull")
        }
    }

    override fun navigateNext(afterAd: Boolean) {
        val onboardingCompleted = themeRepository.isOnboardingCompleted()
        if (onboardingCompleted) {
            val mainIntent = Intent(this, MainActivity::class.java)
            val premiumIntent = Intent(this, GetProActivity::class.java)
            // MainActivity's parent stack and the main screen form the task, and the purchase
            // screen, when added, sits on top, so back from it returns to main; finish then drops
            // the splash from the back stack.
            val taskStackBuilder = TaskStackBuilder.create(this)
                .addParentStack(MainActivity::class.java)
                .addNextIntent(mainIntent)
            // The purchase screen is stacked only for non-premium users with a network connection.
            // AdsConfig.isPremium is set in onBillingConnected.
            if (!AdsConfig.isPremium && this@SplashActivity.isNetworkConnected) {
                taskStackBuilder.addNextIntent(premiumIntent)
            }
            taskStackBuilder.startActivities()
            finish()
        } else {
            // The three pages travel as a parcelable list under "onboarding_items", and the result
            // callback above handles the return.
            onboardingLauncher.launch(
                Intent(this, OnboardingActivity::class.java)
                    .putParcelableArrayListExtra("onboarding_items", onboardingItems())
            )
        }
    }

    /** The three onboarding pages, from the app's strings and pictures. */
    private fun onboardingItems() = arrayListOf(
        OnboardingItem(getString(R.string.onboarding_title_1), getString(R.string.onboarding_description_1), R.drawable.onboarding_1),
        OnboardingItem(getString(R.string.onboarding_title_2), getString(R.string.onboarding_description_2), R.drawable.onboarding_2),
        OnboardingItem(getString(R.string.onboarding_title_3), getString(R.string.onboarding_description_3), R.drawable.onboarding_3),
    )

    override fun onBillingConnected() {
        // Both stores take the same purchase check before navigateNext can read
        // AdsConfig.isPremium.
        AdsConfig.isPremium = hasPurchasedProduct()
        SubscriptionPrefs.setSubscribed(this, hasPurchasedProduct())
        // With a null LiveData no observer is added; each emission replaces the stored details,
        // and indexOf stores -1 when "premium_weekly_14" is not among the subscription ids.
        getProductDetailsMap()?.observe(this) { mapDetails ->
            ProductDetailsStore.setProductDetails(mapDetails)
            themeRepository.setDefaultProductId(getSubscriptionIds().indexOf("premium_weekly_14"))
        }
    }

    override fun onLanguageLaunched() {
        // Four named asset packs are requested once the language screen has launched.
        OnDemandAssetManager.getOrCreate(this).fetchPacks(
            listOf(
                "on_demand_asset_widgets",
                "on_demand_asset_themes_2",
                "on_demand_asset_themes",
                "on_demand_asset_icons"
            )
        )
    }

    override fun onResultReturned() {
        // The base class may report a returned result on its own path, so onboarding is marked
        // complete here as well.
        themeRepository.setOnboardingCompleted(true)
    }

    override fun onSplashCreated() {
        fetchRemoteConfig()
    }

    fun fetchRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // Within an hour of a fetch, fetchAndActivate serves cached values instead of
                // contacting the server.
                minimumFetchIntervalInSeconds = 3600
            }
        )
        // Values from the XML defaults apply until a fetch is activated.
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_params)
        remoteConfig.fetchAndActivate().addOnCompleteListener { remoteTask ->
            if (remoteTask.isSuccessful) {
                val showDiscount = remoteConfig.getBoolean("show_discount_2024")
                "show discount: $showDiscount"
                // The offer flag changes only after a successful fetch; on failure the stored flag
                // stays as it was.
                themeRepository.setOfferShown(showDiscount)
            }
        }
    }
}
