/*
 * An abstract subscription screen that offers a yearly and a weekly plan and shows a loading state
 * until product details are available. onCreate builds the views and restores the weekly or yearly
 * choice. Prices come either from ProductDetailsStore right away or later through the billing
 * listener's onProductDetailsUpdated; both paths end in updatePrices, which fills the plan labels,
 * records trialDays and writes the map back to the store. The checked radio button and trialDays
 * together decide the trial message and button text in updateSelection. A purchase goes through
 * startPurchase to launchPurchase, and on success the screen marks the user subscribed, notifies
 * the subclass, returns RESULT_OK and finishes.
 */
package com.lanbenix.billing.ui

import android.content.res.Configuration
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import ui.plans.FeatureItem
import ui.plans.PlanAdapter

import app.billing.ProductDetailsStore
import app.billing.PurchaseCache
import billing.R
import app.billing.SingleLiveEvent

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lanbenix.billing.base.BaseBillingActivity
import com.bumptech.glide.Glide

import databinding.ActivityYearlyPurchaseBinding

import app.billing2.BillingListener
import app.billing2.BillingManager

import app.prefs.SubscriptionPrefs

import app.layout.LinkOpener
import app.layout.PriceFormatter
import app.layout.TextSpanBuilder

/**
 * Subclasses supply the product ids and feature rows, and receive error, purchase and
 * details-loaded callbacks.
 */
abstract class YearlyPurchaseActivity : BaseBillingActivity() {

    companion object {
        /**
         * Bundle key for whether the weekly radio button was checked, read back in onCreate after
         * recreation.
         */
        const val KEY_PURCHASE_IS_WEEKLY = "purchase_is_weekly"
    }

    /**
     * Lazy, so the layout is inflated on first access, whether that is getContentView or onCreate.
     */
    val binding by lazy { ActivityYearlyPurchaseBinding.inflate(layoutInflater) }
    /**
     * Free trial length of the weekly product, 0 until updatePrices or setDefaultPrices sets it; a
     * trial is shown only when this is above 0 and weekly is selected.
     */
    private var trialDays = 0

    /* ---------- Billing/Prices ---------- */
    abstract val subscriptionSkus: List<String>
    /**
     * Returned to the billing layer as the in-app product ids.
     */
    abstract val productIds: List<String>
    /**
     * Looked up in the price map and in PurchaseCache to render and buy the yearly plan;
     * weeklyProductId plays the same role for the weekly plan.
     */
    abstract val yearlyProductId: String
    abstract val weeklyProductId: String

    /* ---------- UX hooks ---------- */
    abstract val productItems: List<FeatureItem>

    /* ---------- Event hooks ---------- */
    abstract fun onPurchaseError(responseCode: Int, message: String)
    /**
     * Called only after a purchase started from this screen reports back and hasPurchasedProduct
     * is true.
     */
    abstract fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)

    /**
     * Called after every product details update, including when the screen is about to finish
     * because the user already owns a product.
     */
    abstract fun onPurchaseComplete()

    /* ---------- Loading state ---------- */
    private val loadingState = SingleLiveEvent<Boolean>()

    override fun getContentView(): View = binding.root

    /**
     * Supplies the product id lists on request, and in onInit attaches billingManager to the
     * activity lifecycle when it is not null.
     */
    override fun createBillingListener(): BillingListener = object : BillingListener {

            override fun onBillingDisconnected() = Unit

            override fun onBillingReady() = Unit

            override fun onInit() {
                billingManager?.let {
                    lifecycle.addObserver(it)
                }
            }

            override fun getInAppProductIds(): List<String> {
                return this@YearlyPurchaseActivity.productIds
            }

            override fun getSubscriptionProductIds(): List<String> {
                return this@YearlyPurchaseActivity.subscriptionSkus
            }

            override fun onBillingError(responseCode: Int, message: String) {
                // Loading is cleared before the subclass hook runs, so an error does not leave the
                // spinner covering the screen.
                loadingState.postValue(false)
                this@YearlyPurchaseActivity.onPurchaseError(responseCode, message)
            }

            override fun onPurchasesUpdated(purchases: List<Purchase>) {
            }

            override fun onProductDetailsUpdated() {
                loadingState.postValue(false)
                // A user who already owns a product is sent away. Otherwise the live map is
                // observed with this activity as lifecycle owner, so prices are redrawn on each
                // emission while the screen is active.
                if (hasPurchasedProduct()) {
                    finish()
                } else {
                    getProductDetailsMap()?.let { liveData ->
                        liveData.observe(this@YearlyPurchaseActivity) { map ->
                            updatePrices(map)
                        }
                    }
                }

                // Runs in both branches, after the decision to finish or show prices.
                this@YearlyPurchaseActivity.onPurchaseComplete()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // postValue delivers on the main thread later, so the value observed is whichever was
        // posted last in this method.
        loadingState.postValue(true)
        setupViews()
        bindClickListeners()
        observeLoading()

        // A fresh launch has no bundle and defaults to weekly; a bundle without the key yields
        // false, which selects yearly.
        val weeklySelected =
            savedInstanceState?.getBoolean(KEY_PURCHASE_IS_WEEKLY) ?: true

        binding.rbWeekly.isChecked = weeklySelected

        // Called explicitly so the trial message, button text and plan texts match the restored
        // choice even if setting isChecked fired no change.
        updateSelection()

        // With cached details the prices render at once; otherwise loading stays on until the
        // billing listener reports details.
        if (ProductDetailsStore.getProductDetails().isEmpty()) {
            loadingState.postValue(true)
        } else {
            loadingState.postValue(false)
            updatePrices(ProductDetailsStore.getProductDetails())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PURCHASE_IS_WEEKLY, binding.rbWeekly.isChecked)
    }

    private fun bindClickListeners() {
        binding.apply {
            // Buys whichever plan is checked; if PurchaseCache has no details for that id,
            // startPurchase receives null and does nothing.
            btnPurchase.setOnClickListener {
                startPurchase(
                    if (rbYearly.isChecked)
                        PurchaseCache.getInstance().getProductDetail(yearlyProductId)
                    else
                        PurchaseCache.getInstance().getProductDetail(weeklyProductId)
                )
            }
            btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            // The trial switch picks the plan: on selects weekly, off selects yearly.
            swEnableFreeTrial.setOnCheckedChangeListener { _, isChecked ->
                rbYearly.isChecked = !isChecked
                rbWeekly.isChecked = isChecked
            }
            rgPlans.setOnCheckedChangeListener { _, _ ->
                updateSelection()
            }
            // Tapping either radio button also starts a purchase for that plan at once.
            rbYearly.setOnClickListener { startPurchase(PurchaseCache.getInstance().getProductDetail(yearlyProductId)) }
            rbWeekly.setOnClickListener { startPurchase(PurchaseCache.getInstance().getProductDetail(weeklyProductId)) }
        }
    }

    /**
     * Loads the banner drawable named by a theme attribute, fills the feature list and builds the
     * terms text.
     */
    private fun setupViews() {
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.bannerDrawable, typedValue, true)
        val resId = typedValue.resourceId
        Glide.with(this).load(resId).into(binding.ivBanner)
        binding.llBannerRoot.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed first so the width cap runs only once. For example, a 1080 px wide root
                // with a 200 px icon caps the title at 880 px.
                binding.llBannerRoot.viewTreeObserver.removeOnPreDrawListener(this)
                binding.tvTitle.maxWidth = binding.llBannerRoot.width - binding.ivIcon.width
                return true
            }
        })
        binding.apply {
            val adapter = PlanAdapter()
            adapter.setPlans(productItems)

            rvPlans.adapter = adapter
            rvPlans.layoutManager = LinearLayoutManager(this@YearlyPurchaseActivity)
        }

        val linkTypedValue = TypedValue()
        theme.resolveAttribute(R.attr.linkColor, linkTypedValue, true)
        // data holds the resolved color value itself, not a resource id.
        val linkColor = linkTypedValue.data
        val terms = getString(R.string.lb_terms)
        val privacy = getString(R.string.lb_privacy_policy)
        val fullText = getString(R.string.lb_description, terms, privacy)

        // Wraps the terms and privacy phrases inside the description in clickable spans;
        // LinkMovementMethod on the next lines is what makes those spans respond to taps.
        val richText = TextSpanBuilder.buildTermsSpan(
            text = fullText,
            termsText = terms,
            privacyText = privacy,
            linkColor = linkColor,
            onTermsClick = { LinkOpener.openTerms(this) },
            onPrivacyClick = { LinkOpener.openPrivacyPolicy(this) }
        )

        binding.tvTerms.text = richText
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        applyInsetsIfPortrait()
    }

    /**
     * While loading, the overlay is shown and the banner and button become INVISIBLE, so they keep
     * their layout space and the layout does not jump when loading ends.
     */
    private fun observeLoading() {
        loadingState.observe(this) {
            binding.llLoading.root.visibility = if (it) View.VISIBLE else View.GONE
            binding.clBannerPurchase.visibility = if (it) View.INVISIBLE else View.VISIBLE
            binding.btnPurchase.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * A null product is ignored. The callback acts only when hasPurchasedProduct is true, and a
     * cancel is ignored, so the screen stays open in those cases.
     */
    private fun startPurchase(selectedProduct: ProductDetails?) {
        selectedProduct?.let {
            launchPurchase(selectedProduct, object : BillingManager.PurchaseCallback {
                override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
                    if (hasPurchasedProduct()) {
                        // The subscribed flag is stored before the subclass hook, the result and
                        // finish.
                        SubscriptionPrefs.setSubscribed(this@YearlyPurchaseActivity, true)
                        this@YearlyPurchaseActivity.onPurchasesUpdated(
                            billingResult,
                            purchases
                        )
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                override fun onCancelled() = Unit
            })
        }
    }

    /**
     * In portrait only, the content height is set to the display height plus the bottom system
     * inset, for example 2000 + 120 = 2120 px. The insets are returned unconsumed. Each call
     * registers a listener again, and the new one replaces the previous one.
     */
    private fun applyInsetsIfPortrait() {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if (!isPortrait) return
        ViewCompat.setOnApplyWindowInsetsListener(binding.clContent) { _, windowInsets ->
            binding.clContent.apply {
                val initialHeight =
                    this@YearlyPurchaseActivity.resources.displayMetrics.heightPixels + windowInsets.systemWindowInsetBottom
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.height = initialHeight
                layoutParams = params
            }
            windowInsets
        }
    }

    /**
     * Derives the visible texts from the weekly radio and trialDays. With weekly checked and
     * trialDays 3, the trial message shows and the button reads start trial; with yearly checked,
     * both weekly texts hide and the button reads start purchase.
     */
    fun updateSelection() {
        val isWeekly = binding.rbWeekly.isChecked
        val showTrial = isWeekly && trialDays > 0

        binding.tvMessageTrial.visibility = if (showTrial) View.VISIBLE else View.INVISIBLE

        binding.btnPurchase.text = if (showTrial) {
            getString(R.string.lb_start_trial)
        } else {
            getString(R.string.lb_start_purchase)
        }

        // Keeps the trial switch in step with the selected plan.
        binding.swEnableFreeTrial.isChecked = isWeekly
        binding.tvGuideWeekly.visibility = if (isWeekly) View.VISIBLE else View.GONE
        binding.tvSub2Weekly.visibility = if (isWeekly) View.VISIBLE else View.GONE
        binding.tvGuideYearly.visibility = if (isWeekly) View.GONE else View.VISIBLE
        binding.tvSub2Yearly.visibility = if (isWeekly) View.GONE else View.VISIBLE
        applyInsetsIfPortrait()
    }

    /**
     * A product id missing from the map leaves that plan's texts unchanged, and for weekly it also
     * leaves trialDays unchanged. The yearly texts are written only when priceOffer returns parts.
     */
    private fun updatePrices(map: Map<String, ProductDetails>) {
        map[yearlyProductId]?.let { details ->
            PriceFormatter.priceOffer(details)?.let { priceParts ->
                val priceDisplay = getPriceText(details)
                binding.rbYearly.text =
                    TextSpanBuilder.buildPriceText(this, priceDisplay, priceParts)
                binding.tvGuideYearly.text = getString(
                    R.string.lb_guide_yearly,
                    priceDisplay
                )
                binding.tvSub2Yearly.text = getString(R.string.lb_sub2_yearly)
            }
        }

        map[weeklyProductId]?.let { details ->
            val priceDisplay = getPriceText(details)
            // Must be set before the visibility and text choices below, which all read it.
            trialDays = getFreeTrialDays(details)

            binding.swEnableFreeTrial.visibility = if (trialDays > 0) View.VISIBLE else View.GONE

            if (trialDays > 0) {
                binding.rbWeekly.text =
                    TextSpanBuilder.buildTrialText(this, priceDisplay, trialDays)
                binding.tvGuideWeekly.text = getString(
                    R.string.lb_guide_weekly_trial,
                    priceDisplay,
                    trialDays
                )
            } else {
                val reserveText = String.format(
                    getString(R.string.bl_label_price_weekly),
                    priceDisplay
                )
                binding.rbWeekly.text = reserveText
                binding.tvGuideWeekly.text = getString(
                    R.string.lb_guide_weekly,
                    priceDisplay
                )
            }

            binding.tvSub2Weekly.text = getString(
                R.string.lb_sub2_weekly,
                priceDisplay
            )
            // The trial message and button text are recomputed here because trialDays may have
            // just changed while the selection did not.
            binding.tvMessageTrial.visibility =
                if (binding.rbWeekly.isChecked && trialDays > 0) View.VISIBLE else View.INVISIBLE
        }

        if (binding.rbWeekly.isChecked && trialDays > 0) {
            binding.btnPurchase.text = getString(R.string.lb_start_trial)
        } else {
            binding.btnPurchase.text = getString(R.string.lb_start_purchase)
        }
        // The map is stored so a later onCreate can render prices without waiting for billing.
        ProductDetailsStore.setProductDetails(map)
    }

    /**
     * Fills both plans with fixed price texts and a 3 day trial, following the same branching as
     * updatePrices, but stores nothing in ProductDetailsStore.
     */
    fun setDefaultPrices() {
        val yearlyParts = 39_000_000L to "USD"
        binding.rbYearly.text = TextSpanBuilder.buildPriceText(this, "$39.99", yearlyParts)
        binding.tvGuideYearly.text = getString(
            R.string.lb_guide_yearly,
            "$39.99"
        )
        binding.tvSub2Yearly.text = getString(R.string.lb_sub2_yearly)

        val priceDisplay = "$9.99"
        trialDays = 3
        binding.swEnableFreeTrial.visibility = if (trialDays > 0) View.VISIBLE else View.GONE

        if (trialDays > 0) {
            binding.rbWeekly.text = TextSpanBuilder.buildTrialText(this, priceDisplay, trialDays)
            binding.tvGuideWeekly.text = getString(
                R.string.lb_guide_weekly_trial,
                priceDisplay,
                trialDays
            )
        } else {
            val reserveText = String.format(
                getString(R.string.bl_label_price_weekly),
                priceDisplay
            )
            binding.rbWeekly.text = reserveText
            binding.tvGuideWeekly.text = getString(
                R.string.lb_guide_weekly,
                priceDisplay
            )
        }

        binding.tvSub2Weekly.text = getString(R.string.lb_sub2_weekly, priceDisplay)
        binding.tvMessageTrial.visibility =
            if (binding.rbWeekly.isChecked && trialDays > 0) View.VISIBLE else View.INVISIBLE

        if (binding.rbWeekly.isChecked && trialDays > 0) {
            binding.btnPurchase.text = getString(R.string.lb_start_trial)
        } else {
            binding.btnPurchase.text = getString(R.string.lb_start_purchase)
        }
    }
}
