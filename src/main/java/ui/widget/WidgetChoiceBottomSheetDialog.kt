/*
 * A bottom sheet that lets the user choose a display size for one WidgetDb taken from the fragment
 * arguments, then either unlock the widget (by rewarded ad or for 50 coins) or save it with the
 * chosen size. onAttach reads the widget and the listener. onViewCreated then sets up the sheet
 * behavior, the size carousel, the price label and the buttons, and starts observing the
 * activity-scoped view model. Each widgetsFlow emission switches the buttons from the unlock pair
 * to Save once the widget counts as bought. Unlocks go back through the same shared view model,
 * and actions on weather-collection widgets pass through the listener's runGated.
 */
package ui.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.binding.WidgetPickerBinding
import app.extensions.themeRepository
import app.extensions.makeToastFromResource
import app.res.Resources2
import app.ralvetra.AppUtils
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.lanbenix.adsmodule.RewardedAdManager
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import themedetail.ThemeDetailsViewModel
import widget.WidgetAdapter

class WidgetChoiceBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var binding: WidgetPickerBinding
    /**
     * Scoped to the host activity, so unlockWidget calls and widgetsFlow emissions are shared with
     * it.
     */
    private val viewModel by activityViewModels<ThemeDetailsViewModel>()

    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private lateinit var adapter: WidgetAdapter
    /**
     * Read in onAttach. If the argument is absent, the carousel, Save, the observer and
     * unlockWidget all do nothing.
     */
    private var widget: WidgetDb? = null
    /**
     * Set only when the host context implements WidgetChoiceListener; otherwise selections and
     * gated actions are silently dropped.
     */
    private var listener: WidgetChoiceListener? = null
    /**
     * Cleared in onDetach, so purchaseWithCoins does nothing once detached.
     */
    private var attachedContext: Context? = null

    /**
     * Initializes the bottom sheet behavior settings.
     */
    private fun setupBottomSheet(view: View) {
        (view.parent as View).apply {
            // view.parent is the sheet container; skipCollapsed makes a downward drag go straight
            // to hidden rather than to a collapsed state.
            bottomSheetBehavior = BottomSheetBehavior.from(this).apply {
                skipCollapsed = true
                state = STATE_EXPANDED
            }
        }

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    STATE_HIDDEN -> {
                        // Hiding by drag closes the fragment; any exception from dismiss is
                        // swallowed.
                        runCatching {
                            dismiss()
                        }
                    }

                    else -> {}
                }
            }
        })
    }

    private fun setupClickListeners() {
        binding.btnWatchAd.setOnClickListener { runWithPurchaseCheck { showRewardedAd() } }
        binding.btnBuy.setOnClickListener { runWithPurchaseCheck { purchaseWithCoins() } }
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener {
            widget?.let {
                // Position mapping 0 = BIG, 1 = SMALL, otherwise MEDIUM; it must match
                // updateSelection and the adapter's item order.
                val size = when (binding.rvSelectWidget.currentItem) {
                    0 -> WidgetSize.BIG
                    1 -> WidgetSize.SMALL
                    else -> WidgetSize.MEDIUM
                }
                // Saving is gated too, so for weather widgets the listener decides whether the
                // selection is delivered.
                runWithPurchaseCheck {
                    listener?.onWidgetSelected(it, size)
                    try {
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Sets up the widget size carousel and its dot indicator.
     */
    private fun setupCarousel() {
        widget?.let {
            // Inside this lambda, it is the tapped position, which shadows the widget.
            adapter = WidgetAdapter(widget = it, onItemClick = {
                binding.rvSelectWidget.smoothScrollToPosition(it)
            })

            binding.rvSelectWidget.adapter = adapter
            binding.dotsIndicator.dotCount = adapter.itemCount

            // Keeps the size label and the dots in step each time the carousel settles on an item.
            binding.rvSelectWidget.addOnItemChangedListener { _, _ ->
                updateSelection()
            }

            binding.rvSelectWidget.run {
                // Opens on position 1, which the mapping labels SMALL.
                scrollToPosition(1)
                setOffscreenItems(2)
                setOverScrollEnabled(true)
                setItemTransitionTimeMillis(200)

                setClampTransformProgressAfter(2)
                // Max and min scale are both 1.0, so items keep full size while sliding.
                this.setItemTransformer(
                    ScaleTransformer.Builder()
                        .setMaxScale(1.0f)
                        .setMinScale(1.0f)
                        .setPivotX(Pivot.X.CENTER)
                        .setPivotY(Pivot.Y.CENTER)
                        .build()
                )

                setSlideOnFling(true)
                setSlideOnFlingThreshold(2400)
            }
        }

        // Runs even when widget is null, so the label is still set.
        updateSelection()
    }

    private fun setPriceText() {
        // The displayed price matches the 50 coins deducted in purchaseWithCoins.
        binding.tvCoin.text = "50"
    }

    private fun observeWidgets() {
        widget?.let { widget ->
            viewModel.widgetsFlow.observe(this) { widgets ->
                val matching = widgets.find { it.idWidget == widget.idWidget }
                // Copies the stored row id onto the local widget, so the copy sent by unlockWidget
                // carries that id.
                matching?.let { widget.id = it.id }
                // Bought if either the stored row or the local instance is flagged; unlockWidget
                // sets the local flag.
                updateButtons(matching?.isBought == true || widget.isBought)
            }
        }
    }

    /**
     * Updates the size label and dot indicator for the current carousel item.
     */
    private fun updateSelection() {
        binding.tvSize.setText(
            when (binding.rvSelectWidget.currentItem) {
                0 -> Resources2.Text.sizeBig
                1 -> Resources2.Text.sizeSmall
                else -> Resources2.Text.sizeMedium
            }
        )
        binding.dotsIndicator.dotSelected = binding.rvSelectWidget.currentItem
    }

    private fun showRewardedAd() {
        // If no ad is loaded, only a toast is shown and nothing is unlocked.
        if (RewardedAdManager.getInstance().isRewardedAdLoaded()) {
            activity?.let {
                RewardedAdManager.getInstance().showRewardedAd(it, object : RewardedAdManager.OnRewardedAdListener {
                    override fun onAdClosed() {
                        // Loads the next ad after this one closes, so a later tap can show it.
                        RewardedAdManager.getInstance().loadRewardedAd(requireContext())
                    }

                    override fun onRewardedVideoCompleted() {
                        // Only a completed video unlocks, with isPurchase false.
                        unlockWidget(false)
                    }
                })
            }
        } else {
            context?.let {
                it.makeToastFromResource(Resources2.Text.adNotAvailable, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openCoinsStore() {
        startActivity(Intent(context, CoinsActivity::class.java))
    }

    private fun updateButtons(purchased: Boolean) {
        // Unlock buttons appear only when the widget isn't bought and no billing product is owned.
        // For example, purchased=false with a product owned shows Save instead.
        val canUnlock = !purchased && !BaseBillingActivity.hasAnyProduct()
        binding.btnWatchAd.visibility = if (canUnlock) View.VISIBLE else View.GONE
        binding.btnBuy.visibility = if (canUnlock) View.VISIBLE else View.GONE
        binding.btnSave.visibility = if (canUnlock) View.GONE else View.VISIBLE
        // Edit stays hidden in every state.
        binding.btnEdit.visibility = View.GONE
    }

    private fun purchaseWithCoins() {
        attachedContext?.let { ctx ->
            val repo = ctx.themeRepository
            // For example, 70 coins becomes 20 and the widget unlocks; with 40, nothing is
            // deducted and the coins store opens.
            if (repo.getCoins() >= 50) {
                repo.setCoins(repo.getCoins() - 50)
                unlockWidget(true)
            } else {
                openCoinsStore()
            }
        }
    }

    // Weather widgets hand the action to the listener instead of running it directly.
    private fun runWithPurchaseCheck(action: () -> Unit) {
        if (widget?.collection == "weather") {
            // With no listener, a weather widget's action never runs.
            listener?.runGated(action)
        } else {
            action()
        }
    }

    /**
     * Sets isBought on the local instance, but the copy passed to the view model has isBought
     * equal to isPurchase: true for coins, false for an ad.
     */
    fun unlockWidget(isPurchase: Boolean) {
        widget?.apply {
            isBought = true
            viewModel.unlockWidget(copy(isBought = isPurchase))
        }
    }

    override fun getTheme(): Int {
        return Resources2.Style.BottomSheetTheme
    }

    interface WidgetChoiceListener {
        fun onWidgetSelected(widget: WidgetDb, size: WidgetSize)
        fun runGated(action: () -> Unit)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme comes from getTheme below.
        bottomSheetDialog = object : BottomSheetDialog(requireContext(), theme) {}
        return bottomSheetDialog as BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach the view to
        // container.
        binding = WidgetPickerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
        // API 33 and up use the typed getParcelable overload; older versions use the untyped one.
        widget = if (AppUtils.isAtLeastT()) {
            arguments?.getParcelable(ARG_WIDGETS, WidgetDb::class.java)
        } else {
            arguments?.getParcelable(ARG_WIDGETS)
        }

        if (context is WidgetChoiceListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        attachedContext = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet(view)
        setupCarousel()
        setPriceText()
        setupClickListeners()
        // Starts in the not-bought state; the first widgetsFlow emission corrects it.
        updateButtons(false)
        observeWidgets()
    }

    companion object {
        const val TAG = "WidgetChoiceBottomSheetDialog"
        const val ARG_WIDGETS = "widgets"

        /**
         * Puts the widget under ARG_WIDGETS, which onAttach reads back, including after the
         * fragment is recreated.
         */
        fun newInstance(widgets: WidgetDb): WidgetChoiceBottomSheetDialog {
            val fragment = WidgetChoiceBottomSheetDialog()
            val args = Bundle()
            args.putParcelable(ARG_WIDGETS, widgets)
            fragment.arguments = args

            return fragment
        }
    }
}
