/*
 * Shows a full-width, non-cancelable premium offer dialog for one product, styled by a stored plan
 * and optionally closed by a countdown. show() saves the display time, stops when no product
 * details are cached, and loads the plan and timer. It then runs setupView, bindPlan and create in
 * that order, because the view must be on the builder before the AlertDialog is created. setupView
 * wires the buttons and fills prices from ProductDetailsStore, and bindPlan applies colors, images
 * and links and starts the timer. The two callbacks report purchase taps and user closes to the
 * caller.
 */
package app.premium

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.billing.ProductDetailsStore
import billing.R
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import databinding.PurchaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.layout.LinkOpener
import app.layout.PriceFormatter
import app.layout.TextSpanBuilder
import layout.WidgetFallback
import app.layout.setAspectRatio
import app.layout.setHorizontalBias
import plan.PremiumPlan
import plan.PremiumPlanStore
import app.prefs.SubscriptionPrefs

class PurchaseDialog(
    private val context: Context,
    private val productId: String,
    private val purchaseCallback: () -> Unit,
    private val userDismissCallback: () -> Unit,
) {

    private var dialogBuilder: AlertDialog.Builder? = AlertDialog.Builder(context)
    private var dialog: AlertDialog? = null
    private var rootView: View? = null

    /**
     * Set true after dialog.show(), and set false only when dismiss actually closes the dialog.
     */
    var isVisible = false

    /**
     * Inflated once on first access and reused by every later show, so texts and listeners set on
     * it carry over.
     */
    val binding: PurchaseBinding by lazy {
        PurchaseBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Assigned in bindPlan, which must run before anything reads it.
     */
    private lateinit var uiScope: CoroutineScope
    private var job: Job? = null

    /**
     * Does nothing when no dialog exists yet or the context is not a live Activity, and isVisible
     * then stays as it was.
     */
    fun dismiss() {
        dialog?.let {
            // Only dismiss while the hosting activity is still alive
            if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                it.dismiss()
                isVisible = false
            }
        }
    }

    fun setupView() {
        // The root view is handed to the builder only once, and later calls reuse the same view
        // and builder.
        if (dialogBuilder != null && rootView == null) {
            rootView = binding.root
            dialogBuilder?.setView(rootView)
        }
        // Detach the root view from a previous parent before it is reused
        rootView?.parent?.let {
            (it as ViewGroup).removeView(rootView)
        }
        bindClickListeners()
        // Prices come from the cached details, and applyPurchaseDetails passes that same map back
        // to the store.
        applyPurchaseDetails(ProductDetailsStore.getProductDetails())
    }

    fun bindClickListeners() {
        binding.btnPurchase.setOnClickListener { onPurchaseClicked(it) }
        binding.btnClose.setOnClickListener { onCloseClicked(it) }
    }

    private fun onPurchaseClicked(view: View) {
        purchaseCallback()
    }

    /**
     * The caller is notified even when dismiss skips closing because the activity is finishing or
     * destroyed.
     */
    private fun onCloseClicked(view: View?) {
        userDismissCallback()
        dismiss()
    }

    /**
     * Fills both price texts from fixed dollar strings and a fallback pair, regardless of any
     * product details.
     */
    fun bindPrices() {
        val fallbackPriceInfo = Pair(19_000_000L, "USD")
        val (oldPriceText, newPriceText) = TextSpanBuilder.buildPriceSpans(
            context,
            "\$39.99",
            "\$19.99",
            fallbackPriceInfo
        )
        binding.tvOldPrice.setText(oldPriceText)
        binding.tvNewPrice.setText(newPriceText)
    }

    /**
     * When productId is missing or priceOffer returns null, the price texts keep their previous
     * values, but the map is still passed to ProductDetailsStore.
     */
    fun applyPurchaseDetails(details: Map<String, ProductDetails>) {
        details[productId]?.let {
            val (formattedPrice, currencyCode) = PriceFormatter.names(it)
            val priceInfo = PriceFormatter.priceOffer(it)
            priceInfo?.let { info ->
                val (oldText, newText) = TextSpanBuilder.buildPriceSpans(
                    context,
                    currencyCode,
                    formattedPrice,
                    info
                )
                binding.tvOldPrice.text = oldText
                binding.tvNewPrice.text = newText
            }
        }
        ProductDetailsStore.setProductDetails(details)
    }

    /**
     * A positive duration starts the countdown, which dismisses the dialog when it ends. A zero or
     * negative duration hides the timer.
     */
    fun bindPlan(plan: PremiumPlan, duration: Long) {
        binding.btnClose.setHorizontalBias(plan.closeButtonBias)

        binding.clContent.setAspectRatio(plan.contentAspectRatio)

        binding.btnPurchase.setBackgroundResource(plan.buttonBackgroundRes)
        binding.timerView.setCellBackground(plan.cellBackground)
        binding.timerView.setTextColors(plan.primaryTextColor, plan.secondaryTextColor)

        val glide = Glide.with(context)

        glide.load(plan.topImageUrl).into(binding.ivTop)
        glide.load(plan.bottomImageUrl).into(binding.ivBottom)
        glide.load(plan.closeImageUrl).into(binding.btnClose)

        binding.tvTitle.setTextColor(plan.primaryTextColor)
        binding.tvSubtitle.setTextColor(plan.primaryTextColor)
        binding.tvOldPrice.setTextColor(plan.primaryTextColor)
        binding.tvNewPrice.setTextColor(plan.primaryTextColor)

        binding.tvFeature1.setTextColor(plan.secondaryTextColor)
        binding.tvFeature2.setTextColor(plan.secondaryTextColor)
        binding.tvTermsPrivacy.setTextColor(plan.secondaryTextColor)
        binding.tvFeature4.setTextColor(plan.secondaryTextColor)

        val terms = context.getString(R.string.lb_terms)
        val privacy = context.getString(R.string.lb_privacy_policy)
        val message = context.getString(R.string.lb_terms_and_privacy_policy, terms, privacy)

        val termsPrivacySpan = TextSpanBuilder.buildTermsSpan(
            text = message,
            termsText = terms,
            privacyText = privacy,
            linkColor = plan.secondaryTextColor,
            onTermsClick = { LinkOpener.openTerms(context) },
            onPrivacyClick = { LinkOpener.openPrivacyPolicy(context) }
        )
        binding.tvTermsPrivacy.setText(termsPrivacySpan)

        binding.tvTermsPrivacy.setMovementMethod(LinkMovementMethod.getInstance())

        // A SupervisorJob on the main dispatcher backs the timer, so a failing child does not
        // cancel the scope.
        job = SupervisorJob()
        uiScope = CoroutineScope(Dispatchers.Main + job!!)

        if (duration > 0) {
            binding.timerView.start(
                duration = duration,
                scope = uiScope,
                onFinish = { dismiss() },
                onTick = {}
            )
        } else {
            binding.timerView.setVisibility(View.GONE)
        }
    }

    fun show() {
        // Saved before any check, so the time is recorded even when the dialog ends up not
        // showing.
        SubscriptionPrefs.saveLastShown(context, System.currentTimeMillis())
        // Returns only when the cache is empty, and neither callback fires then. A non-empty map
        // without productId still proceeds.
        if (ProductDetailsStore.getProductDetails().isEmpty()
            && !ProductDetailsStore.getProductDetails().containsKey(productId)
        ) return

        val (plan, timer) = PremiumPlanStore.loadPlan(context)

        // Without a stored plan and timer nothing is shown, and the caller is told through
        // userDismissCallback as if the user had closed it.
        if (plan != null && timer != null) {
            // Passed to WidgetFallback.fallbackDuration to get the countdown length.
            val firstPurchaseDate = timer.second
            try {
                // Detaches the shared root view from an earlier dialog's window so the new dialog
                // can take it.
                rootView?.parent?.let { parent ->
                    (parent as ViewGroup).removeView(rootView)
                }
                setupView()
            } catch (e: NullPointerException) {
                setupView()
            }

            val duration = WidgetFallback.fallbackDuration(firstPurchaseDate)

            bindPlan(plan, duration)

            // Created after setupView so the builder already holds the view; each show builds a
            // new AlertDialog from the same builder.
            dialog = dialogBuilder?.create()
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Back presses and outside touches can't close it, so only the close button, the timer
            // or a dismiss() call can.
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.show()

            isVisible = true
        } else {
            userDismissCallback()
        }
    }
}
