/*
 * Abstract paywall screen that shows one product's price and trial, a feature list and clickable
 * terms text, then runs the purchase for that product. The base onCreate builds the BillingManager
 * and calls the listener's onInit before this class's onCreate body runs. The loading overlay
 * stays up until pricing is applied from ProductDetailsStore or until onBillingReady. A ready
 * callback either finishes at once when something is already bought, or observes the product
 * details map and feeds each map through applyProductDetails into showPricing. Subclasses supply
 * the product ids, the features and the outcome callbacks.
 */
package com.lanbenix.billing.ui

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.Resources2
import app.billing.ProductDetailsStore
import app.billing.PurchaseCache
import app.billing.SingleLiveEvent
import app.billing2.BillingListener
import app.billing2.BillingManager
import app.extensions.dpToPxInt
import app.layout.LinkOpener
import app.layout.TextSpanBuilder
import app.prefs.SubscriptionPrefs
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lanbenix.billing.base.BaseBillingActivity
import com.bumptech.glide.Glide
import databinding.ActivityWeeklyPurchaseBinding
import ui.plans.FeatureItem
import ui.plans.PlanAdapter

abstract class WeeklyPurchaseActivity : BaseBillingActivity() {

    /**
     * Lazy because the base onCreate calls getContentView, which reads binding.root, before this
     * class's own onCreate body runs.
     */
    private val binding: ActivityWeeklyPurchaseBinding by lazy {
        ActivityWeeklyPurchaseBinding.inflate(layoutInflater)
    }
    /**
     * Drives whether the loading overlay is visible, through the observer registered in
     * observeLoading.
     */
    private val loadingState = SingleLiveEvent<Boolean>()

    override fun getContentView(): View = binding.root

    private fun setupClickListeners() {
        binding.btnPurchase.setOnClickListener {
            // Looks the product up in PurchaseCache rather than the displayed map, so a product
            // that is not cached there is passed as null and the click does nothing.
            purchase(PurchaseCache.getInstance().getProductDetail(getProductId()))
        }

        binding.btnClose.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingState.postValue(true)
        setupViews()
        setupClickListeners()
        observeLoading()
        // Details stored by an earlier screen let pricing show at once; otherwise the overlay
        // stays until the billing listener reports ready or an error.
        if (ProductDetailsStore.getProductDetails().isEmpty()) {
            loadingState.postValue(true)
        } else {
            loadingState.postValue(false)
            applyProductDetails(ProductDetailsStore.getProductDetails())
        }
    }

    private fun setupViews() {
        val typedValue = TypedValue()
        theme.resolveAttribute(Resources2.Attr.purchaseBackground, typedValue, true)
        Glide.with(this)
            .load(typedValue.resourceId)
            .into(binding.imgBackground)

        // Set max width for subscription title
        binding.layoutTitle.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing the listener first makes this run once, after layout has given real
                // widths.
                binding.layoutTitle.viewTreeObserver.removeOnPreDrawListener(this)
                // Leaves room for the badge, e.g. a 300 px title row with an 80 px badge caps the
                // title at 220 px.
                binding.tvTitle.maxWidth = binding.layoutTitle.width - binding.titleBadge.width
                return true
            }
        })

        // Setup plan features RecyclerView
        val recyclerView = binding.rvFeatures
        val adapter = PlanAdapter()
        adapter.setPlans(getFeatureItems())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Setup clickable terms text
        val colorTheme = TypedValue()
        theme.resolveAttribute(Resources2.Attr.linkColor, colorTheme, true)
        // For a color attribute, data holds the resolved color value itself rather than a resource
        // id.
        val color: Int = colorTheme.data

        val terms = getString(Resources2.Text.lb_terms)
        val privacyPolicy = getString(Resources2.Text.lb_privacy_policy)
        val str = getString(
            Resources2.Text.lb_description_privacy_policy,
            terms,
            privacyPolicy
        )
        // Builds text in which the terms and privacy substrings open their pages; the
        // LinkMovementMethod set below is what lets the text view deliver those clicks.
        val ss: SpannableString = TextSpanBuilder.buildTermsSpan(
            str,
            terms,
            privacyPolicy,
            color,
            { LinkOpener.openTerms(this) },
            { LinkOpener.openPrivacyPolicy(this) }
        )
        binding.tvTerms.setText(ss)
        binding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance())
        adjustLayoutForOrientation()
    }

    private fun observeLoading() {
        loadingState.observe(this) {
            binding.llLoading.root.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun purchase(productDetails: ProductDetails?) {
        productDetails?.let {
            launchPurchase(productDetails, object : BillingManager.PurchaseCallback {
                override fun onPurchasesUpdated(
                    billingResult: BillingResult,
                    purchases: List<Purchase>?
                ) {
                    // Checks PurchaseCache across every in-app and subscription id from the
                    // listener rather than the purchases argument, so the screen closes with
                    // RESULT_OK only once a cached purchase exists.
                    if (hasPurchasedProduct()) {
                        SubscriptionPrefs.setSubscribed(this@WeeklyPurchaseActivity, true)
                        onPurchaseSuccess(billingResult, purchases)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                override fun onCancelled() {
                }

            })
        }
    }

    /**
     * Only portrait gets this sizing; setting the listener again replaces the earlier one, so
     * repeated calls from showPricing do not stack.
     */
    private fun adjustLayoutForOrientation() {
        val orientation: Int = getResources().getConfiguration().orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.layoutContent,
                OnApplyWindowInsetsListener { _, insets: WindowInsetsCompat ->
                    val screenHeight: Int =
                        getResources().getDisplayMetrics().heightPixels + insets.systemWindowInsetBottom
                    // Posted so tvInfo has been measured with its current text before its height
                    // is read.
                    binding.tvInfo.post {
                        val layoutParams: ConstraintLayout.LayoutParams =
                            binding.layoutContent.getLayoutParams() as ConstraintLayout.LayoutParams
                        // Fills the screen minus the info text and a margin, e.g. 2000 px height
                        // plus a 100 px bottom inset, minus a 200 px tvInfo and 24 dp at density 3
                        // (72 px), gives 1828 px.
                        layoutParams.height = (screenHeight - binding.tvInfo.height) -
                                dpToPxInt(24)
                        binding.layoutContent.setLayoutParams(layoutParams)
                    }
                    // The insets are returned unconsumed, so child views still receive them.
                    insets
                }
            )
        }
    }

    /**
     * Fills the pricing views with a fixed price and no billing data, so the layout can be checked
     * without a store connection.
     */
    fun testUi(freeTrialDays: Int = 0) {
        val defaultPrice = "$3.99"
        showPricing(defaultPrice, freeTrialDays)
    }

    private fun showPricing(price: String, freeTrialDays: Int) {
        // Any positive trial length selects the trial strings, e.g. 7 gives the trial price,
        // button and info texts; 0 selects the plain variants.
        if (freeTrialDays > 0) {
            binding.tvPrice.setText(
                getString(
                    Resources2.Text.lb_price_with_trial,
                    price,
                    freeTrialDays
                )
            )
            binding.btnPurchase.setText(
                getString(
                    Resources2.Text.lb_button_with_trial
                )
            )
            binding.tvInfo.setText(
                getString(
                    Resources2.Text.lb_info_with_trial,
                    price,
                    freeTrialDays
                )
            )
        } else {
            binding.tvPrice.setText(
                getString(
                    Resources2.Text.lb_price_no_trial,
                    price
                )
            )
            binding.btnPurchase.setText(
                getString(
                    Resources2.Text.lb_button_no_trial
                )
            )
            binding.tvInfo.setText(
                getString(
                    Resources2.Text.lb_info_no_trial,
                    price
                )
            )
        }

        binding.tvPriceNote.setText(
            getString(
                Resources2.Text.lb_price_note,
                price
            )
        )
        // The new texts can change tvInfo's height, so the content height is recomputed.
        adjustLayoutForOrientation()
    }

    private fun applyProductDetails(
        productDetailsMap: Map<String, ProductDetails>
    ) {
        // When the selected id is absent from the map, the pricing views keep their current text,
        // but the map is still stored below.
        val selectedProduct = productDetailsMap[getProductId()]
        if (selectedProduct != null) {
            val priceText = getPriceText(selectedProduct)
            val freeTrialDays = getFreeTrialDays(selectedProduct)
            showPricing(priceText, freeTrialDays)
        }
        // Saved so the next creation of this screen can show pricing without waiting for billing.
        ProductDetailsStore.setProductDetails(productDetailsMap)
    }

    abstract fun getProductId(): String
    abstract fun getSubscriptionIds(): List<String>
    abstract fun getInAppIds(): List<String>
    abstract fun getFeatureItems(): List<FeatureItem>
    abstract fun onPurchaseSuccess(billingResult: BillingResult, purchases: List<Purchase>?)
    abstract fun onPurchaseFlowFinished()
    abstract fun onBillingError(errorCode: Int, message: String)

    override fun createBillingListener(): BillingListener {
        return object : BillingListener {
            override fun onInit() {
                billingManager?.let {
                    // Lets the billing manager receive this activity's lifecycle events.
                    lifecycle.addObserver(it)
                }
            }

            override fun getInAppProductIds(): List<String> {
                return getInAppIds()
            }

            override fun getSubscriptionProductIds(): List<String> {
                return getSubscriptionIds()
            }

            override fun onPurchasesUpdated(purchases: List<Purchase>) {
            }

            /**
             * The overlay is hidden first; an owner of any listed product is sent away without a
             * result, otherwise pricing follows the live details map, and onPurchaseFlowFinished
             * runs in both cases.
             */
            override fun onBillingReady() {
                loadingState.postValue(false)
                if (hasPurchasedProduct()) {
                    finish()
                } else {
                    getProductDetailsMap()?.observe(
                        this@WeeklyPurchaseActivity
                    ) { map ->
                        applyProductDetails(
                            map
                        )
                    }
                }
                onPurchaseFlowFinished()
            }

            override fun onBillingError(errorCode: Int, message: String) {
                // Hides the overlay so the error path is not left showing loading, then hands the
                // code and message to the subclass.
                loadingState.postValue(false)
                this@WeeklyPurchaseActivity.onBillingError(errorCode, message)
            }

            override fun onProductDetailsUpdated() {
            }

            override fun onBillingDisconnected() {
            }
        }
    }
}
