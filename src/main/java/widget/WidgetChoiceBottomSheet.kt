/*
 * Shows one widget as a three-item size carousel and lets the user unlock it, save it or add it to
 * a collection. onAttach reads the widget and collection from the arguments and takes any listener
 * interfaces the host context implements. onViewCreated then builds the sheet behaviour, the
 * carousel and the buttons. When a widget is present, button visibility follows its ownership,
 * observed from the activity-shared MainViewModel. The rewarded-ad, coin and direct-save paths all
 * end in purchaseWidget, which marks the widget bought and tracks its download work.
 */
package widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.work.WorkInfo
import app.binding.WidgetPickerBinding
import app.extensions.themeRepository
import app.extensions.makeToastFromResource
import app.res.Resources2
import app.ralvetra.AppUtils
import app.ralvetra.main.MainViewModel
import com.lanbenix.adsmodule.WidgetFallback
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.WidgetCollection
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.model.widget.toInt
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import theme.widget.adapter.WidgetSaveListener

class WidgetChoiceBottomSheet : BottomSheetDialogFragment() {

    private val binding by lazy { WidgetPickerBinding.inflate(layoutInflater) }
    /**
     * activityViewModels shares the MainViewModel with the host activity, so widgetDbs and
     * downloadWidget act on the activity's state.
     */
    private val viewModel by activityViewModels<MainViewModel>()

    /**
     * Set in setupBottomSheet; onDismiss reads it, so a dismiss before onViewCreated would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var sheetDialog: BottomSheetDialog
    private lateinit var mAdapter: WidgetAdapter

    /**
     * Read from arguments in onAttach; null switches setupButtons to edit-only mode and skips
     * ownership observing.
     */
    private var widget: WidgetDb? = null
    private var collection: WidgetCollection? = null
    /**
     * Taken from the host context in onAttach; a host that does not implement an interface leaves
     * the field null, and actions using it do nothing.
     */
    private var saveListener: WidgetSaveListener? = null
    private var actionListener: WidgetActionListener? = null
    private var context: Context? = null

    companion object {
        const val TAG = "WidgetChoiceBottomSheetDialog"
        private const val ARG_WIDGETS = "widgets"
        private const val ARG_COLLECTION = "collection"

        /**
         * Both values go into the arguments Bundle as Parcelables so they survive fragment
         * recreation; widgets may be null.
         */
        fun newInstance(collection: WidgetCollection, widgets: WidgetDb?) =
            WidgetChoiceBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_WIDGETS, widgets)
                    putParcelable(ARG_COLLECTION, collection)
                }
            }
    }

    /**
     * Implemented by the host; showAdThen receives the action to run after its ad step, and
     * onWidgetSelected receives the chosen carousel size.
     */
    interface WidgetActionListener {
        fun onWidgetSelected(widget: WidgetDb?, size: WidgetSize?)

        fun showAdThen(onComplete: () -> Unit)
    }

    // ========== LIFECYCLE ========== //

    override fun getTheme() = Resources2.Style.BottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context

        arguments?.let { args ->
            widget = if (AppUtils.isAtLeastT()) {
                args.getParcelable(ARG_WIDGETS, WidgetDb::class.java)
            } else {
                @Suppress("DEPRECATION") args.getParcelable(ARG_WIDGETS)
            }

            collection = if (AppUtils.isAtLeastT()) {
                args.getParcelable(ARG_COLLECTION, WidgetCollection::class.java)
            } else {
                @Suppress("DEPRECATION") args.getParcelable(ARG_COLLECTION)
            }
        }

        // Ép kiểu Activity sang Listener
        if (context is WidgetSaveListener) {
            saveListener = context
        }
        if (context is WidgetActionListener) {
            actionListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        context = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept in sheetDialog so setupBottomSheet can attach its show listener later.
        sheetDialog = WidgetChoiceDialog(requireContext(), theme)
        return sheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the behaviour needs the view's parent, setupCarousel creates mAdapter and
        // the label, and updateButtonVisibility(false) shows the purchase state until the
        // ownership observer reports.
        setupBottomSheet(view)
        setupCarousel()
        setPriceText()
        setupButtons()

        if (widget != null) {
            updateButtonVisibility(false)
            observeOwnership()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        super.onDismiss(dialog)
    }

    class WidgetChoiceDialog(context: Context, theme: Int) :
        BottomSheetDialog(context, theme)

    private fun setupBottomSheet(view: View) {
        /**
         * The root sits inside the dialog's sheet container, so its parent is the view carrying
         * the BottomSheetBehavior.
         */
        val parent = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.apply {
            // With skipCollapsed and an expanded start, a drag down goes straight to hidden, which
            // the callback turns into dismiss().
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
                }
            })
        }
        sheetDialog.setOnShowListener { onDialogShown(it) }
    }

    private fun onDialogShown(di: DialogInterface) {
    }

    private fun updateMaxHeight() {
        val bottomSheet =
            sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        bottomSheet.layoutParams.height = bottomSheet.height
        (bottomSheet.parent as? CoordinatorLayout)?.requestLayout()
    }

    // ========== SETUP VIEWS ========== //

    private fun setupCarousel() {
        val list = binding.rvSelectWidget
        // Tapping an item scrolls the carousel to that item's position.
        mAdapter = WidgetAdapter(widget) { position ->
            list.smoothScrollToPosition(position)
        }
        list.adapter = mAdapter
        // One dot per adapter item; updateSizeLabel marks the dot that matches currentItem.
        binding.dotsIndicator.dotCount = mAdapter.itemCount

        list.addOnItemChangedListener { _, _ ->
            updateSizeLabel()
        }

        list.apply {
            // Starts on item 1, which every size mapping here reads as SMALL, so the label shows
            // small before any scroll.
            scrollToPosition(1)
            setOffscreenItems(2)
            setOverScrollEnabled(true)
            setItemTransitionTimeMillis(200)
            setClampTransformProgressAfter(2)
            // Min and max scale are both 1f, so items keep their size while sliding.
            val transformer = ScaleTransformer.Builder()
                .setMaxScale(1f).setMinScale(1f)
                .setPivotX(Pivot.X.CENTER).setPivotY(Pivot.Y.CENTER)
                .build()
            setItemTransformer(transformer)
            setSlideOnFling(true)
            setSlideOnFlingThreshold(2400)
        }
        updateSizeLabel()
    }

    private fun setPriceText() {
        // The shown price matches the 50-coin threshold in checkCoinsAndBuy; change both together.
        val price = "50"
        binding.tvCoin.text = price
    }

    private fun setupButtons() {
        with(binding) {
            if (widget != null) {
                btnWatchAd.setOnClickListener { runGatedAction { showRewardedAd() } }
                btnBuy.setOnClickListener { runGatedAction { checkCoinsAndBuy() } }

                // When BaseBillingActivity.hasAnyProduct() is true, the save runs the download
                // path first; otherwise the widget is applied at once.
                btnSave.setOnClickListener {
                    if (BaseBillingActivity.hasAnyProduct()) {
                        runGatedAction { saveWidgetDirectly() }
                    } else {
                        applySelectedWidget()
                    }
                }

            } else {
                btnWatchAd.visibility = View.GONE
                btnBuy.visibility = View.GONE
                btnSave.visibility = View.GONE

                btnEdit.visibility = View.VISIBLE
            }

            btnClose.setOnClickListener { dismiss() }
            // saveToCollection returns early when collection or saveListener is null, but the
            // sheet still closes.
            btnEdit.setOnClickListener {
                saveToCollection()
                dismiss()
            }
        }
    }

    private fun observeOwnership() {
        val w = widget ?: return
        // Each emission re-checks ownership: a listed entry with the same idWidget and isBought
        // true, or a local w.isBought set by purchaseWidget, shows the save button.
        viewModel.widgetDbs.observe(this) { widgets ->
            val match = widgets.find { it.idWidget == w.idWidget && it.isBought }
            updateButtonVisibility(match != null || w.isBought)
        }
    }

    private fun applySelectedWidget() {
        // Lấy kích thước hiện tại
        val currentSize = when (binding.rvSelectWidget.currentItem) {
            0 -> WidgetSize.BIG
            1 -> WidgetSize.SMALL
            else -> WidgetSize.MEDIUM
        }

        val selectedWidget = widget
        if (selectedWidget != null) {
            // The sheet closes only when a widget is present.
            actionListener?.onWidgetSelected(selectedWidget, currentSize)

            // Đóng sheet
            dismiss()
        }
    }

    private fun updateSizeLabel() {
        with(binding) {
            tvSize.setText(when (rvSelectWidget.currentItem) {
                0 -> Resources2.Text.size_big
                1 -> Resources2.Text.size_small
                else -> Resources2.Text.size_medium
            })
            dotsIndicator.dotSelected = rvSelectWidget.currentItem
        }
    }

    // ========== ACTION LOGIC ========== //
    private fun showRewardedAd() {
        // If no rewarded ad is loaded, a toast is shown and nothing is unlocked.
        if (WidgetFallback.getInstance().isRewardedAdLoaded()) {
            getActivity()?.let { activity ->
                WidgetFallback.getInstance().showRewardedAd(activity, object :
                        WidgetFallback.RewardCallback {
                        override fun onAdClosed() {
                            // Loads the next rewarded ad once this one closes.
                            WidgetFallback.getInstance().loadRewardedAd(
                                requireContext()
                            )
                        }
                        override fun onRewardedVideoCompleted() {
                            // Finishing the video unlocks with isCoinUnlock false and does not
                            // apply the widget afterwards.
                            purchaseWidget(isCoinUnlock = false)
                        }
                    })
            }
        } else {
            getContext()?.let {
                it.makeToastFromResource(Resources2.Text.ad_not_loaded, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun saveToCollection() {
        val col = collection ?: return
        val listener = saveListener ?: return

        // The size is converted with toInt before it goes to the listener.
        val size = when (binding.rvSelectWidget.currentItem) {
            0 -> WidgetSize.BIG
            1 -> WidgetSize.SMALL
            else -> WidgetSize.MEDIUM
        }.toInt()

        listener.onSaveWidget(col, size, widget)
    }

    private fun purchaseWidget(
        isCoinUnlock: Boolean,
        saveToCollection: Boolean = false
    ) {
        val w = widget ?: return
        // Marks this WidgetDb instance bought before the download starts, so the ownership
        // observer sees it on its next emission.
        w.isBought = true
        // isCoinUnlock is passed as isBought; the returned LiveData may be null, in which case no
        // progress is shown.
        viewModel.downloadWidget(w,
            isBought = isCoinUnlock,
            onSuccess = { if (saveToCollection) applySelectedWidget() }
        )?.observe(this) { workInfo ->
            when (workInfo.state) {
                // The loading overlay stays visible while work is queued, blocked or running.
                WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED,
                WorkInfo.State.BLOCKED -> binding.loading.root.visibility = View.VISIBLE

                WorkInfo.State.SUCCEEDED -> {
                    binding.loading.root.visibility = View.GONE
                    if (saveToCollection) applySelectedWidget()
                }

                else -> binding.loading.root.visibility = View.GONE
            }
        }
    }

    private fun updateButtonVisibility(isOwned: Boolean) {
        // The collection name is lowercased, so any casing of "photo" limits the sheet to the edit
        // button whatever the ownership.
        val type = widget?.collection?.lowercase()
        if (type == "photo") {
            binding.btnEdit.visibility = View.VISIBLE
            binding.btnWatchAd.visibility = View.GONE
            binding.btnBuy.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
            return
        }

        val hasAnyProduct = BaseBillingActivity.hasAnyProduct()
        // For example, an unowned widget with no product shows watch-ad and buy and hides save; an
        // owned widget, or any product, shows only save.
        val shouldShowPurchaseButton = !isOwned && !hasAnyProduct

        binding.btnWatchAd.visibility =
            if (shouldShowPurchaseButton) View.VISIBLE else View.GONE
        binding.btnBuy.visibility =
            if (shouldShowPurchaseButton) View.VISIBLE else View.GONE
        binding.btnSave.visibility =
            if (shouldShowPurchaseButton) View.GONE else View.VISIBLE
        binding.btnEdit.visibility = View.GONE
    }

    private fun checkCoinsAndBuy() {
        // Uses the context stored in onAttach; after onDetach it is null and the tap does nothing.
        val ctx = context ?: return
        val repo = ctx.themeRepository
        // A balance of 50 or more unlocks; with 49 coins, CoinsActivity opens instead.
        if (repo.getCoins() >= 50) {
            purchaseWidget(isCoinUnlock = true)
        } else {
            startActivity(Intent(ctx, CoinsActivity::class.java))
        }
    }

    private fun runGatedAction(action: () -> Unit) {
        // This is an exact, case-sensitive match on "weather"; such actions are handed to the
        // host's showAdThen, so a null actionListener means nothing runs.
        if (widget?.collection == "weather") {
            actionListener?.showAdThen(action)
        } else {
            action()
        }
    }

    // Logic Save trực tiếp
    private fun saveWidgetDirectly() {
        // Same unlock as the rewarded path, but saveToCollection true makes success apply the
        // selected size and close the sheet.
        purchaseWidget(isCoinUnlock = false, saveToCollection = true)
    }
}
