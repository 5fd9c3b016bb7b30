/*
 * Lets the user build a list of custom icon shortcuts, assign an app, background image and label
 * to each, unlock them and install them on the launcher. Icon styling arrives as intent extras and
 * goes into the view model. The view model's shortcut list is copied into `shortcuts`, which
 * `ShortcutAdapter` shares by reference, so every change is made in place and then reported to the
 * adapter. Row callbacks lead to the app picker, the photo picker and then the crop screen,
 * rewarded-ad unlocks, renaming and selection. A broadcast receiver and an `RxBus` install event
 * finish the flow and open the success screen.
 */
package com.lanbenix.ralvetra.ui.customicon.install

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Parcelable
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoinActivityBinding
import app.dialog.ConfirmDialog
import app.dialog.InputDialog
import app.extensions.themeRepository
import app.extensions.observeBackgroundAndCompute
import app.extensions.setBackPressedAction
import app.extensions.showInterstitialAdToFinish
import app.icons.ShapeStyle
import app.shortcut.InstallCustomIconViewModel
import app.shortcut.ShortcutAdapter
import app.ralvetra.AppUtils
import app.brivarix.FontStyleAdapter
import com.lanbenix.ralvetra.base.BaseActivity
import com.lanbenix.ralvetra.model.BaseState
import com.lanbenix.ralvetra.model.CustomShortcut
import com.lanbenix.ralvetra.model.FontStyle
import com.lanbenix.ralvetra.receiver.ShortcutCreatedReceiver
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import com.lanbenix.ralvetra.ui.crop.CropActivity
import com.lanbenix.ralvetra.ui.howtouse.icons.HowToGetIconsActivity
import com.lanbenix.ralvetra.ui.purchase.GetProActivity
import com.lanbenix.ralvetra.ui.shortcut.success.InstallShortcutSuccessActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import ralvetra.iconset.IconSetViewModel
import ralvetra.R
import base.BaseInput
import base.InputViewModelFactory
import app.event.AppEvent
import app.event.RxBus

class InstallCustomIconActivity :
    BaseActivity<CoinActivityBinding, InstallCustomIconViewModel>(),
    AppPickerDialog.AppPickerListener {

    /**
     * Created in `setupAdapters`; the observers and row callbacks notify it, so `initViews` must
     * build the adapters before `initObserve` runs.
     */
    private lateinit var shortcutAdapter: ShortcutAdapter

    /**
     * Kept so `showAppPicker` can refuse to open a second picker while one is still added.
     */
    private var appPickerDialog: AppPickerDialog? = null

    /**
     * The same list instance is given to `ShortcutAdapter`, so it is only cleared and refilled,
     * never reassigned. Row refreshes use `indexOf`, which matches by `CustomShortcut.equals`.
     */
    private val shortcuts = arrayListOf<CustomShortcut>()
    /**
     * The row waiting for an image; set by `pickImageFor` and cleared on a cancelled pick or after
     * any crop result.
     */
    private var pendingShortcut: CustomShortcut? = null

    private lateinit var fontStyleAdapter: FontStyleAdapter
    private val fontStyles: ArrayList<FontStyle> = arrayListOf()

    private var isLoading: Boolean = false

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. A null uri means the picker was dismissed.
     */
    private val pickImageLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
        ) { uri ->
            if (uri != null) launchCrop(uri)
            else pendingShortcut = null
        }

    private fun launchCrop(uri: Uri) {
        // Flags the crop screen that the image is for a custom icon.
        val intent = CropActivity.createIntent(this, uri).apply {
            putExtra("is_custom_icon", true)
        }
        cropImageLauncher.launch(intent)
    }

    private val cropImageLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> handleCropResult(result) }

    /**
     * Only `RESULT_OK` with a non-null `output_uri` changes the row. On Android 13 and later the
     * typed `getParcelableExtra` is used; older versions read a `Parcelable` and cast it to `Uri`.
     */
    private fun handleCropResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val outputUri = result.data?.let {
                if (AppUtils.isAtLeastT()) it.getParcelableExtra(
                    "output_uri",
                    Uri::class.java
                )
                else it.getParcelableExtra<Parcelable>("output_uri") as? Uri
            }
            if (outputUri != null) {
                pendingShortcut?.backgroundUri = outputUri
                shortcutAdapter.notifyItemChanged(shortcuts.indexOf(pendingShortcut))
            }
        }
        // Cleared on every outcome so a later crop result cannot land on an earlier row.
        pendingShortcut = null
    }

    /**
     * When the shortcut-created broadcast arrives, the view model is asked to create the next
     * shortcut.
     */
    private val shortcutCreatedReceiver: ShortcutCreatedReceiver =
        ShortcutCreatedReceiver { viewModel.createShortcut() }

    /**
     * Order matters: `readIntentExtras` must set the font style before `setupAdapters` reads it,
     * and adapters must exist before observers fire.
     */
    override fun initViews() {
        setupToolbar()
        readIntentExtras()
        setupAdapters()
        setupClickListeners()
        initObserve()
        unlockWithCoinsObserver()
        registerShortcutReceiver()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    /**
     * A missing `font_style` passes null to the view model. Other defaults are white `#FFFFFF`,
     * `FILL1` shape, alpha 1.0, the icon-set default colors and no background image.
     */
    private fun readIntentExtras() {
        viewModel.setSelectedFontStyle(
            if (AppUtils.isAtLeastT()) intent.getParcelableExtra(
                "font_style",
                FontStyle::class.java
            )
            else intent.getParcelableExtra<Parcelable>("font_style") as? FontStyle
        )

        val iconColor = intent.getStringExtra("icon_color") ?: "#FFFFFF"
        val iconStyle =
            intent.getStringExtra("icon_style") ?: ShapeStyle.FILL1.folderName
        val backgroundUri = if (AppUtils.isAtLeastT()) intent.getParcelableExtra(
            "background_uri",
            Uri::class.java
        )
        else intent.getParcelableExtra<Parcelable>("background_uri") as? Uri
        val backgroundColor =
            intent.getIntArrayExtra("background_color")
                ?: IconSetViewModel.getDefaultColors()
        val iconAlpha =
            intent.getFloatExtra("icon_alpha", 1.0f)
        val backgroundAlpha =
            intent.getFloatExtra("background_alpha", 1.0f)

        viewModel.initIconData(
            iconStyle,
            iconColor,
            iconAlpha,
            backgroundColor,
            backgroundUri,
            backgroundAlpha
        )
    }

    /**
     * Callbacks in order: choose app, pick image, unlock, select for install, rename (only once an
     * app is chosen, otherwise a toast) and selection changed.
     */
    private fun setupAdapters() {
        shortcutAdapter = ShortcutAdapter(
            compositeDisposable,
            shortcuts,
            viewModel.getSelectedFontStyle(),
            { shortcut ->
                showAppPicker(shortcut)
            },
            { shortcut -> pickImageFor(shortcut) },
            { shortcut ->
                unlockShortcut(shortcut)
            },
            { shortcut -> selectShortcut(shortcut) },
            { shortcut ->
                if (shortcut.appSelected.isNotEmpty()) {
                    showRenameDialog(shortcut)
                } else {
                    Toast.makeText(this, getString(R.string.select_app_first), Toast.LENGTH_SHORT).show()
                }
            },
            { updateSelectionState() }
        )

        binding.content.iconList.apply {
            adapter = shortcutAdapter
            layoutManager = LinearLayoutManager(this@InstallCustomIconActivity)
        }

        // Balance is read once here; later changes arrive through `CoinsChangedEvent` in
        // `initObserve`.
        val coins = themeRepository.coins
        binding.coinLayout.coinText.text = coins.toString()

        // Shown price matches the 500 coins that `unlockWithCoins` deducts.
        binding.content.coinText.text = "500"

        fontStyleAdapter = FontStyleAdapter(fontStyles) { style ->
            viewModel.setSelectedFontStyle(style)
        }
        binding.content.fontStyleList.apply {
            adapter = fontStyleAdapter
            layoutManager = LinearLayoutManager(this@InstallCustomIconActivity, RecyclerView.HORIZONTAL, false)
        }

        // With the list still empty, `all { isUnlocked }` is true, so install shows and
        // buy/premium hide until the first state arrives.
        updateButtons()
    }

    private fun setupClickListeners() {
        binding.content.apply {
            premiumButton.setOnClickListener { openGetPro() }
            buyButton.setOnClickListener { unlockWithCoins() }
            installAllButton.setOnClickListener {
                installSelected()
            }
            howToInstallText.setOnClickListener {
                openHowToGetIcons()
            }

            // The label is refreshed after toggling, because `toggleSelection` only updates rows.
            selectText.setOnClickListener {
                installSelectedShortcuts()
                updateSelectionState()
            }
            binding.coinLayout.root.setOnClickListener {
                openCoins()
            }
        }
    }

    private fun initObserve() {
        viewModel.shortcutState.observe(this) { state ->
            (state as? BaseState.Success<List<CustomShortcut>>)?.data?.also {
                shortcuts.clear()
                shortcuts.addAll(it)
                shortcutAdapter.notifyDataSetChanged()
            }
            isLoading = state is BaseState.Loading<*>
            binding.content.loadingBar.isVisible = isLoading
            updateButtons()
        }

        viewModel.fontStyles.observe(this) { styles ->
            fontStyles.clear()
            fontStyles.addAll(styles)
            fontStyleAdapter.notifyDataSetChanged()
        }

        // Collected on IO and switched to Main for adapter calls. `collectLatest` drops an
        // unfinished update when a newer style arrives, and `lifecycleScope` cancels collection
        // when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.fontStyle.collectLatest { fontStyle ->
                withContext(Dispatchers.Main) {
                    fontStyleAdapter.setSelectedStyle(fontStyle)
                    shortcutAdapter.setFontStyle(fontStyle)
                }
            }
        }
        val resetDisposable =
            RxBus.listen(AppEvent.ShortcutInstalled::class.java)
                .observeBackgroundAndCompute().subscribe {
                    // `getAndSet(false)` opens the success screen once per install in progress,
                    // even if several install events arrive.
                    if (viewModel.shortcutInProgress.getAndSet(false)) {
                        openInstallSuccess()
                    }
                }

        val coinDisposable = RxBus.listen(AppEvent.CoinsChangedEvent::class.java)
            .observeBackgroundAndCompute().subscribe {
                binding.coinLayout.coinText.text = themeRepository.coins.toString()
            }

        addDisposable(resetDisposable, coinDisposable)
    }

    private fun unlockWithCoinsObserver() {
        // Back press asks for confirmation instead of leaving at once.
        setBackPressedAction { showInstallDialog() }
    }

    private fun registerShortcutReceiver() {
        // `RECEIVER_NOT_EXPORTED` lets only broadcasts from this app reach the receiver.
        val filter = IntentFilter("lanbenix.ralvetra.SHORTCUT_CREATED")
        ContextCompat.registerReceiver(
            this,
            shortcutCreatedReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        // Pairs with `registerShortcutReceiver` in `initViews`.
        unregisterReceiver(shortcutCreatedReceiver)
        super.onDestroy()
    }

    private fun showAppPicker(shortcut: CustomShortcut) {
        // Skips the request while a picker is already shown, e.g. after a quick double tap.
        if (appPickerDialog?.isAdded == true) return
        appPickerDialog = AppPickerDialog.newInstance(shortcut)
        appPickerDialog?.let { dialog ->
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, "AppPickerDialog")
            }
        }
    }

    /**
     * Looks up the app label off the main thread, then refreshes the row and buttons on Main.
     */
    override fun onShortcutChanged(shortcut: CustomShortcut) {
        lifecycleScope.launch(Dispatchers.IO) {
            shortcut.iconLabel = AppUtils.getAppLabel(this@InstallCustomIconActivity, shortcut.appSelected)
            withContext(Dispatchers.Main) {
                shortcutAdapter.notifyItemChanged(shortcuts.indexOf(shortcut))
                updateButtons()
            }
        }
    }

    private fun unlockShortcut(shortcut: CustomShortcut) {
        // The row unlocks only inside the ad callback; closing the ad without its callback leaves
        // it locked.
        AppUtils.showRewardedAd(this) {
            shortcut.isUnlocked = true
            shortcutAdapter.notifyItemChanged(shortcuts.indexOf(shortcut))
            updateButtons()
        }
    }

    private fun pickImageFor(shortcut: CustomShortcut) {
        // Must be set before launching, since the picker and crop callbacks read it.
        pendingShortcut = shortcut
        pickImageLauncher.launch(
            PickVisualMediaRequest(
                mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly,
            ),
        )
    }

    private fun showRenameDialog(shortcut: CustomShortcut) {
        // Empty input keeps the old label, and input is capped at 25 characters.
        InputDialog(this, "")
            .setText(shortcut.iconLabel)
            .setCancelable(true)
            .setTextLimit(25)
            .setOnOkListener { value ->
                shortcut.iconLabel = value.ifEmpty { shortcut.iconLabel }
                shortcutAdapter.notifyItemChanged(shortcuts.indexOf(shortcut))
            }
            .setSelectAll(true)
            .setTitle(getString(R.string.shortcut_rename_hint))
            .show()
    }

    private fun toggleSelection(shortcut: CustomShortcut) {
        shortcut.isSelected = !shortcut.isSelected
        shortcutAdapter.notifyItemChanged(shortcuts.indexOf(shortcut))
    }

    private fun installSelected() {
        // Sends every selected row, including rows without an app, since the filter checks only
        // `isSelected`.
        val selected = shortcuts.filter { it.isSelected }
        viewModel.addShortcuts(selected)
    }

    private fun selectShortcut(shortcut: CustomShortcut) {
        viewModel.addShortcut(shortcut)
    }

    // Selects every shortcut with an app, or clears the selection when all of them are already selected
    private fun installSelectedShortcuts() {
        // Rows without an app are never touched. Example: three assigned rows, two selected, so
        // the third is toggled on; if all three are selected, all three toggle off.
        val assigned = shortcuts.filter { it.appSelected.isNotEmpty() }
        if (assigned.any { !it.isSelected }) {
            assigned.filter { !it.isSelected }.forEach {
                toggleSelection(it)
            }
            updateButtons()
            return
        } else {
            assigned.filter { it.isSelected }.forEach {
                toggleSelection(it)
            }
            updateButtons()
        }
    }

    private fun showInstallDialog() {
        // Showing a dialog on a finishing or destroyed activity would fail, so it returns early.
        if (isFinishing || isDestroyed) return
        ConfirmDialog.create(this)
            .setTitleResId(R.string.dialog_title_leave_install)
            .setMessageResId(R.string.custom_icon_not_install)
            .setOkAction { showInterstitialAdToFinish() }
            .setOkTextResId(R.string.cancel_action)
            .show()
    }

    private fun unlockWithCoins() {
        // One payment unlocks every row. Example: 650 coins become 150; with 499 the coins screen
        // opens and nothing changes.
        if (themeRepository.coins >= 500) {

            themeRepository.apply {
                coins -= 500
            }
            shortcuts.forEach { it.isUnlocked = true }
            shortcutAdapter.notifyDataSetChanged()
            updateButtons()
        } else {
            openCoins()
        }
    }

    private fun openHowToGetIcons() {
        startActivity(Intent(this, HowToGetIconsActivity::class.java))
    }

    private fun openGetPro() {
        startActivity(Intent(this, GetProActivity::class.java))
    }

    private fun openCoins() {
        startActivity(Intent(this, CoinsActivity::class.java))
    }

    private fun openInstallSuccess() {
        val intent = Intent(this, InstallShortcutSuccessActivity::class.java)
        // A copy of the selected shortcut is attached only when the view model counts exactly one
        // shortcut. Otherwise the success screen opens without it.
        val customShortcut = viewModel.getSelectedShortcut()?.copy()
        if (viewModel.getShortcutCount() == 1) {
            customShortcut?.let {
                intent.putExtra("is_custom_icon", it)
            }
        }
        startActivity(intent)
    }

    private fun updateButtons() {
        binding.content.apply {
            // While loading, all three buttons hide. Afterwards buy/premium and install are
            // mutually exclusive, based on whether every row is unlocked.
            if (isLoading) {
                buyButton.isGone = true
                premiumButton.isGone = true
                installAllButton.isGone = true
            } else {
                val allUnlocked = shortcuts.all { it.isUnlocked }
                buyButton.isVisible = !allUnlocked
                premiumButton.isVisible = !allUnlocked
                installAllButton.isVisible = allUnlocked
            }
        }
    }

    private fun updateSelectionState() {
        val assigned = shortcuts.filter { it.appSelected.isNotEmpty() }
        // With no assigned rows this is false, so the label reads `deselect_all`.
        val hasUnselected = assigned.any { !it.isSelected }
        binding.content.apply {
            selectText.setText(
                when {
                    hasUnselected -> R.string.select_all
                    else -> R.string.deselect_all
                }
            )

            installAllButton.apply {
                // Install is enabled by any selected row in the whole list, not just assigned
                // ones.
                isEnabled = shortcuts.any { it.isSelected }
            }
        }
    }

    override fun createViewModel(): Lazy<InstallCustomIconViewModel> =
        viewModels {
            // The view model is built through `InputViewModelFactory` with a `CustomIconInput`
            // holding the application.
            InputViewModelFactory(
                BaseInput.CustomIconInput(
                    application
                )
            )
        }

    override fun createBinding(): Lazy<CoinActivityBinding> =
        lazy { CoinActivityBinding.inflate(layoutInflater) }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routing through the dispatcher reaches the back action set in
                // `unlockWithCoinsObserver`, so the toolbar arrow also asks for confirmation.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
