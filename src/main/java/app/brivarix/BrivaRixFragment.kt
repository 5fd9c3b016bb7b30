package app.brivarix

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ralvetra.AppUtils
import base.BaseFragment
import app.binding.FontStoreBinding
import app.extensions.getResourceInteger
import app.extensions.themeRepository
import app.extensions.observeBackgroundAndCompute
import app.res.Resources2
import app.event.RxBus
import app.event.AppEvent
import com.lanbenix.adsmodule.AdsManager
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.model.BaseState
import com.lanbenix.ralvetra.model.FontStyle
import com.lanbenix.ralvetra.model.ShortcutItem
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import com.lanbenix.ralvetra.ui.howtouse.icons.HowToGetIconsActivity
import com.lanbenix.ralvetra.ui.shortcut.success.InstallShortcutSuccessActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared base for the icon fragments. Houses the common wiring:
 *
 *  - ViewBinding setup and RecyclerView adapters.
 *  - ViewModel observation (icon state, collection, premium, font styles, install-success).
 *  - Click handlers for how-to / select / coins / install-all / premium.
 *  - Helpers visible to subclasses ([toggleSelection], [installIcon], [unlockItemWithAd]).
 *
 * Per-type plumbing is delegated to abstract hooks:
 *  - [onPremiumRequested] — the premium button was tapped
 *  - [onInstallAllChanged] — [installAllMode] changed
 *  - [onItemBuyRequested] — handle "buy this icon" tap
 */
abstract class BrivaRixFragment<T : BrivaRixViewModel> : BaseFragment<FontStoreBinding, T>(),
    ShortcutCallbacks {

    /**
     * Mirrors the latest premiumFlow value. Buy and Install All visibility and the adapter filter
     * follow it.
     */
    var installAllMode = false
    val shortcutItems = arrayListOf<ShortcutItem>()
    lateinit var mAdapter: ShortcutAdapter
    var collectionName: String = ""

    val fontStyles = arrayListOf<FontStyle>()
    lateinit var fontStyleAdapter: FontStyleAdapter

    // Registered before the fragment is STARTED, which is required by ActivityResultContract.
    private val installLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onBillingResult(it) }

    /**
     * Inflation is deferred until the binding is first accessed.
     */
    override fun initBinding() = lazy { FontStoreBinding.inflate(layoutInflater) }

    override fun onViewReady() {
        AdsManager.getInstance().prepare(context, true)
        setupAdapters()
        bindClickListeners()
        observeViewModel()
    }

    private fun setupAdapters() {
        mAdapter = ShortcutAdapter(
            disposables,
            shortcutItems,
            onItemClick = { toggleSelection(it); updateInstallLabel() },
            onSelectAppClick = ::onItemBuyRequested,
            unlock = ::unlockItemWithAd,
            installShortcut = ::installIcon,
        )
        // The adapters are not changed here. The chosen font comes back through fontStyleFlow,
        // which updates both adapters.
        fontStyleAdapter = FontStyleAdapter(fontStyles) { viewModel.selectFont(it) }

        binding.iconList.adapter = mAdapter
        binding.iconList.layoutManager =
            GridLayoutManager(requireContext(), getResourceInteger(Resources2.Menu2.iconSpanCount))
        binding.coinText.text = "500"

        binding.fontStyleList.adapter = fontStyleAdapter
        binding.fontStyleList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private fun bindClickListeners() {
        binding.howToInstallText.setOnClickListener { startActivity(Intent(binding.root.context, HowToGetIconsActivity::class.java)) }
        binding.selectText.setOnClickListener { installSelectedItems() }
        binding.buyButton.setOnClickListener { requestIcons() }
        binding.installAllButton.setOnClickListener { viewModel.installAllIcons() }
        binding.premiumButton.setOnClickListener { onPremiumRequested() }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Re-runs the installed check each time the fragment reaches STARTED again, such as after
        // returning from another activity. It runs off the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.checkIconInstalled() }
        }

        viewModel.iconsState.observe(viewLifecycleOwner) { state ->
            loading(state is BaseState.Loading)
            // Every non-Loading state has already called loading(false), which hides tvMessage.
            // Error and Queuing must show their message after that call, not before.
            when (state) {
                is BaseState.Success -> {
                    // A null payload keeps the previous list. The label is still recomputed below.
                    state.data?.run {
                        shortcutItems.clear()
                        shortcutItems.addAll(this)
                        mAdapter.notifyDataSetChanged()
                    }
                    updateInstallLabel()
                }
                is BaseState.Error -> showMessage(Resources2.Text.loadError)
                is BaseState.Queuing -> showMessage(Resources2.Text.queuedMessage)
                else -> Unit
            }
        }

        viewModel.iconsCollected.observe(viewLifecycleOwner) {
            collectionName = it
            // updateFilter always receives both the current mode and collection name, so these
            // observers stay consistent whichever fires first.
            mAdapter.updateFilter(installAllMode, collectionName)
        }

        viewModel.collectionLiveData.observe(viewLifecycleOwner) {
            mAdapter.updateFilter(installAllMode, collectionName)
            refreshActionButtons()
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest cancels an unfinished UI update when a newer premium value arrives, so
            // only the latest mode is applied.
            viewModel.premiumFlow.collectLatest { premiumMode ->
                // Adapter and action button updates run on the main thread.
                withContext(Dispatchers.Main) {
                    installAllMode = premiumMode
                    mAdapter.updateFilter(installAllMode, collectionName)
                    refreshActionButtons()
                }
            }
        }

        viewModel.fontStyles.observe(viewLifecycleOwner) { fonts ->
            fontStyles.clear()
            fontStyles.addAll(fonts)
            fontStyleAdapter.notifyDataSetChanged()
        }

        viewModel.currentFontStyle.observe(viewLifecycleOwner) { font ->
            fontStyleAdapter.setSelectedStyle(font)
            mAdapter.setSelectedStyle(font)
        }

        addDisposables(
            RxBus.listen(AppEvent.InstallSuccess::class.java).observeBackgroundAndCompute()
                .subscribe({ showInstallSuccessFromEvent(it.iconCount, it.iconPreview) }, { })
        )
    }

    /**
     * Selects every unselected item that has an app chosen; when none is left unselected,
     * deselects them all instead.
     */
    private fun installSelectedItems() {
        val selectable = shortcutItems.filter { it.appSelected.isNotEmpty() }
        val hasUnselected = selectable.any { !it.isSelected }
        val withShortcuts = selectable.filter { it.isSelected }
        
        // If any app-chosen item is unselected, only those are selected and already-selected ones
        // are left alone. Otherwise every selected one is deselected. With no app-chosen items
        // nothing toggles and only the label refreshes.
        if (selectable.isNotEmpty() && hasUnselected) {
            selectable.filter { !it.isSelected }.forEach { toggleSelection(it) }
            updateInstallLabel()
            return
        }
        withShortcuts.forEach { toggleSelection(it) }
        updateInstallLabel()
    }

    /**
     * Responds to the buy button: buys the icons with coins when the balance covers the price,
     * otherwise opens the coin store.
     */
    private fun requestIcons() {
        val coins = requireContext().themeRepository.coins
        if (coins >= 500) viewModel.reloadIcons()
        else startActivity(Intent(binding.root.context, CoinsActivity::class.java))
    }

    /**
     * Shows or hides the spinner overlay.
     */
    private fun loading(set: Boolean) {
        // Every loading toggle also hides any earlier status message.
        binding.loadingBar.visibility = if (set) View.VISIBLE else View.GONE
        binding.iconList.visibility = if (set) View.GONE else View.VISIBLE
        binding.messageText.visibility = View.GONE
    }

    /**
     * Syncs the button label based on current selection.
     */
    private fun updateInstallLabel() {
        val actionBtn = binding.selectText
        val visibleApps = shortcutItems.filter { it.appSelected.isNotEmpty() }
        // The label names what the next tap does. An empty or fully selected list reads "unselect
        // all", matching the deselect branch of installSelectedItems.
        if (visibleApps.isEmpty() || visibleApps.all { it.isSelected }) {
            actionBtn.setText(Resources2.Text.unselectAll)
        } else {
            actionBtn.setText(Resources2.Text.selectAll)
        }
        updateCounter()
    }

    /**
     * Refreshes the specific item row.
     */
    override fun onShortcutChanged(shortcutItem: ShortcutItem) {
        // The row is found with indexOf, so it matches by equality against the item held in
        // shortcutItems.
        mAdapter.notifyItemChanged(shortcutItems.indexOf(shortcutItem))
        updateCounter()
    }

    /**
     * Displays status text.
     */
    fun showMessage(@StringRes text: Int) {
        binding.messageText.visibility = View.VISIBLE
        binding.messageText.setText(text)
    }

    /**
     * Handles a tap on an item's buy action (implemented by subclass).
     */
    abstract fun onItemBuyRequested(shortcutItem: ShortcutItem)

    /**
     * Launches [InstallShortcutSuccessActivity] when the view model has flagged a pending
     * success screen.
     */
    private fun showInstallSuccessFromEvent(count: Int, preview: String) {
        // getAndSet(false) consumes the flag, so one flagged install opens at most one success
        // screen. Events arriving while the flag is false are dropped.
        if (!viewModel.adShown.getAndSet(false)) return
        startActivity(
            Intent(requireContext(), InstallShortcutSuccessActivity::class.java).apply {
                putExtra("ICON_COUNT", count)
                putExtra("ICON_PREVIEW", preview)
            },
        )
    }

    /**
     * Toggles item selection for batch install.
     */
    fun toggleSelection(shortcutItem: ShortcutItem) {
        // The flag is flipped before the view model is told, so selectItem sees the new state.
        shortcutItem.isSelected = !shortcutItem.isSelected
        viewModel.selectItem(shortcutItem)
        mAdapter.notifyItemChanged(shortcutItems.indexOf(shortcutItem))
    }

    /**
     * Shows the rewarded ad for individual item unlock.
     */
    fun unlockItemWithAd(shortcutItem: ShortcutItem) {
        // With no attached activity, no ad is shown and the icon is not collected.
        activity?.let {
            AppUtils.showRewardedAd(it) { viewModel.collectIcon(shortcutItem) }
        }
    }

    fun installIcon(shortcutItem: ShortcutItem) =
        viewModel.installIcon(shortcutItem)

    /**
     * Handles a result from [installLauncher]: refreshes the action buttons when a product is owned.
     */
    private fun onBillingResult(result: ActivityResult) {
        if (BaseBillingActivity.hasAnyProduct()) {
            refreshActionButtons()
        }
    }

    /**
     * Updates the selected-count text and enables Install All when anything is selected.
     */
    fun updateCounter() {
        val selectable = shortcutItems.filter { it.isSelected }
        val count = selectable.size
        // The singular resource covers both 0 and 1. For example, 0 or 1 selected uses
        // selectedCountOne, and 3 uses selectedCountMany.
        binding.installAllText.text =
            if (count < 2) getString(Resources2.Text.selectedCountOne, count) else getString(Resources2.Text.selectedCountMany, count)
        // Install All is enabled only with at least one selected item. Its visibility is set
        // separately by refreshActionButtons.
        binding.installAllButton.isEnabled = count > 0
    }

    /**
     * Updates button visibility and count when [installAllMode] changes.
     */
    fun refreshActionButtons() {
        binding.buyButton.visibility = if (!installAllMode) View.VISIBLE else View.GONE
        binding.installAllButton.visibility = if (installAllMode) View.VISIBLE else View.GONE
        // The subclass hook runs after both buttons are switched, then updateCounter recomputes
        // the Install All enabled state.
        onInstallAllChanged(installAllMode)
        updateCounter()
    }

    /**
     * Per-type hook called when [installAllMode] changes.
     */
    abstract fun onInstallAllChanged(installAllMode: Boolean)

    /**
     * Handles the "Get Premium" button.
     */
    abstract fun onPremiumRequested()
}
