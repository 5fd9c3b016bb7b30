/*
 * Lets the user place, size and rotate a sticker preview over the screen, then unlock or save it
 * as an overlay. initViews measures the display, sets slider ranges from that size, reads the
 * Sticker from the intent and wires the listeners. User slider moves go to the view model, and its
 * live values are observed back into the preview's x, y, size and rotation. Saving needs the
 * draw-over-other-apps permission; once it is granted, the view model stores the sticker and the
 * saved record is returned to the caller.
 */
package com.lanbenix.ralvetra.ui.sticker.config

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Parcelable
import android.provider.Settings
import android.util.Size
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.lifecycleScope
import app.binding.SettingsBinding2 as SettingsBinding
import com.lanbenix.ralvetra.base.BaseActivity
import com.lanbenix.ralvetra.model.Sticker
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import app.dialog.ConfirmDialog
import app.event.AppEvent
import app.event.RxBus
import app.extensions.themeRepository
import app.extensions.observeBackgroundAndCompute
import app.extensions.setBackPressedAction
import app.extensions.showInterstitialAdToFinish
import base.InputViewModelFactory
import base.BaseInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import res.R
import app.ralvetra.AppUtils
import app.ralvetra.StickerOverlayUtils
import app.ralvetra.ThemeStorageRefs
import app.sticker.config.StickerConfigViewModel
import app.views.setBottomMargin
import app.views.setTopMargin

class ConfigStickerActivity :
    BaseActivity<SettingsBinding, StickerConfigViewModel>() {

    /**
     * Screen size from StickerOverlayUtils. It is lateinit, so initViews must set it before
     * initSliders reads it for the slider ranges.
     */
    private lateinit var displaySize: Size
    private lateinit var windowManager: WindowManager

    /**
     * Filled from the intent extra; while it is null, the buy, watch-ad and save actions do
     * nothing.
     */
    var sticker: Sticker? = null

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires.
     * When the user returns from system settings, the permission is checked again and the sticker
     * is saved only if it was granted; a refusal does nothing.
     */
    private val overlayPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (Settings.canDrawOverlays(this)) {
                saveStickerToFile()
            }
        }

    /**
     * Order matters: displaySize must exist before initSliders, and the slider ranges must be set
     * before setupListeners assigns the vertical value from the layout.
     */
    override fun initViews() {
        this.windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        this.displaySize = StickerOverlayUtils.getScreenSize(this.windowManager)

        setupWindowInsets()
        setupToolbar()
        initSliders()
        loadStickerFromIntent()
        setupListeners()
        observeViewModel()
        showRewardAd()
    }

    private fun setupWindowInsets() {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true

        // Pushes the toolbar below the status bar and the banner above the navigation bar. The
        // insets are returned unchanged rather than consumed.
        window.decorView.setOnApplyWindowInsetsListener { _, insets ->
            binding.toolbar.setTopMargin(insets.systemWindowInsetTop)
            binding.adBanner.setBottomMargin(insets.systemWindowInsetBottom)
            insets
        }
    }

    private fun setupToolbar() {
        this.setSupportActionBar(binding.toolbar)
        this.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
        binding.includeCoin.coinText.text = themeRepository.coins.toString()
    }

    private fun showRewardAd() {
        // The back action shows the exit confirmation instead of leaving directly.
        setBackPressedAction {
            showRewardDialog()
        }
    }

    private fun showRewardDialog() {
        // Skips the dialog when the activity is already finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            ConfirmDialog.create(this)
                .setTitleResId(R.string.exit_confirm_title)
                .setMessageResId(R.string.exit_confirm_message)
                .setOkAction {
                    showInterstitialAdToFinish()
                }
                .setOkTextResId(R.string.exit)
                .show()
        }
    }

    private fun initSliders() {
        binding.apply {
            // The displayed price is the same 120 that the buy button checks against the coin
            // balance.
            titlePrice.text = "120"
            spaceHorizontalSeek.apply {
                layoutDirection = View.LAYOUT_DIRECTION_LTR
                // Example: width 1080 gives a range of -135..1080 and a start value of 540 - 77 =
                // 463, because both divisions are integer divisions.
                valueFrom = -(displaySize.width / 8).toFloat()
                valueTo = displaySize.width.toFloat()
                value = (displaySize.width / 2).toFloat() - displaySize.width / 14
            }
            // The change listener forwards only user changes, so the initial X is pushed to the
            // view model here.
            viewModel.setPositionX(spaceHorizontalSeek.value.toInt())

            spaceVerticalSeek.apply {
                layoutDirection = View.LAYOUT_DIRECTION_LTR
                // Example for 1080x2340: the range is -270..2340. The start value is assigned
                // later from settingView1's position.
                valueFrom = -(displaySize.width / 4).toFloat()
                valueTo = (displaySize.height).toFloat()
            }

            sizeSeek.apply {
                layoutDirection = View.LAYOUT_DIRECTION_LTR
                valueFrom = 10F
                // Example: width 1080 gives a range of 10..270 and a start value of 154.
                valueTo = (displaySize.width / 4).toFloat()
                value = (displaySize.width / 7).toFloat()
                viewModel.setStickerSize(value.toInt())
            }

            rotationSeek.apply {
                layoutDirection = View.LAYOUT_DIRECTION_LTR
                valueFrom = -180F
                valueTo = 180F
                value = 0F
                viewModel.setRotation(value.toInt())
            }
        }
    }

    private fun setupListeners() {
        binding.apply {
            settingView1.apply {
                // Starts the vertical slider at settingView1's top in window coordinates. The
                // value is read now if the view is already laid out; otherwise it is read after
                // its next layout.
                if (isLaidOut && !isLayoutRequested) {
                    val rect = Rect()
                    this.getGlobalVisibleRect(rect)
                    spaceVerticalSeek.value = rect.top.toFloat()
                    viewModel.setPositionY(spaceVerticalSeek.value.toInt())
                } else {
                    doOnNextLayout { v ->
                        val rect = Rect()
                        v.getGlobalVisibleRect(rect)
                        spaceVerticalSeek.value = rect.top.toFloat()
                        viewModel.setPositionY(spaceVerticalSeek.value.toInt())
                    }
                }
            }

            // The fromUser check keeps programmatic value changes, such as the initial ones, from
            // being sent back to the view model.
            spaceHorizontalSeek.addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    viewModel.setPositionX(value.toInt())
                }
            }

            spaceVerticalSeek.addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    viewModel.setPositionY(value.toInt())
                }
            }

            sizeSeek.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {
                    viewModel.setStickerSize(value.toInt())
                }
            }

            rotationSeek.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {
                    viewModel.setRotation(value.toInt())
                }
            }

            // With at least 120 coins, the buy button asks the view model to unlock and download
            // the sticker; with fewer coins it opens the coins screen.
            buyButton.setOnClickListener {
                sticker?.let {
                    if (themeRepository.coins >= 120) {
                        viewModel.tryUnlockSticker(it.image)
                        viewModel.downloadSticker(it)
                    } else {
                        openCoinsForUnlock()
                    }
                }
            }

            watchAd.setOnClickListener {
                unlockWithAd()
            }

            saveButton.setOnClickListener {
                checkOverlayPermissionAndSave()
            }

            includeCoin.coinText.setOnClickListener {
                openCoins()
            }
        }
    }

    /**
     * Each position is applied at once when the preview is laid out. When a layout is pending, it
     * is applied after that layout, so the new layout does not override the coordinates.
     */
    private fun observeViewModel() {

        viewModel.positionXLive.observe(
            this,
        ) { x ->
            binding.previewImage.apply {
                if (isLaidOut && !isLayoutRequested) {
                    this.x = x.toFloat()
                } else {
                    doOnNextLayout {
                        this.x = x.toFloat()
                    }
                }
            }
        }

        viewModel.positionYLive.observe(
            this,
        ) { y ->
            binding.previewImage.apply {
                if (isLaidOut && !isLayoutRequested) {
                    this.y = y.toFloat()
                } else {
                    doOnNextLayout {
                        this.y = y.toFloat()
                    }
                }
            }
        }

        viewModel.stickerSizeLive.observe(
            this,
        ) { size ->
            setPreviewSize(size)
        }

        viewModel.rotationLive.observe(
            this,
        ) { rotation ->
            setPreviewRotation(rotation)
        }

        // Refreshes the coin label on every CoinsChangedEvent. The subscription is registered
        // through addDisposable.
        addDisposable(
            RxBus.listen(AppEvent.CoinsChangedEvent::class.java)
                .observeBackgroundAndCompute()
                .subscribe {
                    binding.includeCoin.coinText.text = themeRepository.coins.toString()
                }
        )

    }

    private fun loadStickerFromIntent() {
        val intent = intent
        // The class-typed getParcelableExtra overload exists from API 33. The older path casts
        // with as?, so an extra of another type yields null and nothing is loaded.
        val stickerItem: Sticker? = if (AppUtils.isAtLeastT()) {
            intent.getParcelableExtra("sticker", Sticker::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("sticker") as? Sticker
        }

        stickerItem?.let { item ->
            sticker = item
            viewModel.setSticker(item)
            // If the sticker file resolves to an existing local file, Glide loads it at its
            // original size. In that case setLockedState is not called here, so the button
            // visibility stays as the layout defines it.
            val resolvedFile = AppUtils.resolveFile(this, item.stickerFilePath)
            if (resolvedFile.exists()) {
                Glide.with(this)
                    .load(resolvedFile)
                    .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL))
                    .into(binding.previewImage)
            } else {
                    // Without a local file, Glide loads from the ThemeStorageRefs reference for
                    // the same path.
                    Glide.with(this)
                    .load(ThemeStorageRefs.child(item.stickerFilePath))
                        .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL))
                        .into(binding.previewImage)

                    // Button visibility follows the unlocked flow for as long as lifecycleScope
                    // lives; collectLatest drops work for stale emissions.
                    lifecycleScope.launch(Dispatchers.Main) {
                        viewModel.observeStickerUnlocked(item.image).collectLatest { isUnlocked ->
                            setLockedState(isUnlocked)
                        }
                    }
            }
        }
    }

    /**
     * Saves at once if the overlay permission is already held. Otherwise the user is asked first.
     */
    private fun checkOverlayPermissionAndSave() {
        if (Settings.canDrawOverlays(this)) {
            saveStickerToFile()
        } else {
            showOverlayPermissionDialog()
        }
    }

    private fun showOverlayPermissionDialog() {
        ConfirmDialog.create(this)
            .setTitleResId(R.string.overlay_permission_title)
            .setMessageResId(R.string.overlay_permission_message)
            .setOkAction {
                openOverlaySettings()
            }
            .show()
    }

    private fun openOverlaySettings() {
        // Opens the system overlay-permission page for this package; the result returns through
        // overlayPermissionLauncher.
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        )
        overlayPermissionLauncher.launch(intent)
    }

    private fun saveStickerToFile() {
        this.sticker?.let {
            // On success, the overlay is added, the saved record is returned as the "sticker"
            // extra with RESULT_OK, and the activity finishes. On error, a toast is shown and the
            // screen stays open.
            this.viewModel.saveSticker(
                sticker = it,
                onSuccess = { stickerDb ->
                    StickerOverlayUtils.addSticker(application, stickerDb, onComplete = {})
                    setResult(RESULT_OK, Intent().putExtra("sticker", stickerDb))
                    finish()
                },
                onError = {
                    Toast.makeText(this, "Could not save sticker", Toast.LENGTH_SHORT).show()
                }
            )
        }
    }

    private fun unlockWithAd() {
        this.sticker?.let {
            // The unlock is requested only from the rewarded-ad callback.
            AppUtils.showRewardedAd(this) {
                this.viewModel.unlockSticker(it.image)
            }
        }
    }

    /**
     * Re-applies the stored X and Y after a size or rotation change. Resizing requests a new
     * layout, so the deferred branch keeps that layout from overriding the coordinates.
     */
    private fun updatePreviewPosition() {
        binding.previewImage.apply {
            if (isLaidOut && !isLayoutRequested) {
                x = viewModel.getPositionX().toFloat()
                y = viewModel.getPositionY().toFloat()
            } else {
                doOnNextLayout {
                    x = viewModel.getPositionX().toFloat()
                    y = viewModel.getPositionY().toFloat()
                }
            }
        }
    }

    /**
     * The home arrow goes through the back dispatcher, so it shows the same exit confirmation as
     * the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openCoins() {
        startActivity(
            Intent(
                this@ConfigStickerActivity,
                CoinsActivity::class.java
            )
        )
    }

    // An unlocked sticker hides the unlock buttons and shows the save button.
    private fun setLockedState(isUnlocked: Boolean) {
        binding.apply {
            llButtonUnlock.visibility = if (isUnlocked) View.GONE else View.VISIBLE
            saveButton.visibility = if (!isUnlocked) View.GONE else View.VISIBLE
        }
    }

    private fun setPreviewRotation(rotation: Int) {
        binding.previewImage.apply {
            this.rotation = rotation.toFloat()
        }
        updatePreviewPosition()
    }

    private fun setPreviewSize(width: Int) {
        binding.previewImage.apply {
            // The preview is kept square: width and height both take the size value, and
            // reassigning layoutParams triggers a new layout.
            layoutParams = layoutParams.apply {
                this.width = width
                this.height = width
            }
        }
        updatePreviewPosition()
    }

    private fun openCoinsForUnlock() {
        startActivity(Intent(this, CoinsActivity::class.java))
    }

    override fun createBinding(): Lazy<SettingsBinding> =
        lazy { SettingsBinding.inflate(layoutInflater) }

    /**
     * The view model comes from InputViewModelFactory, built with a StickerInput that wraps the
     * application.
     */
    override fun createViewModel(): Lazy<StickerConfigViewModel> =
        viewModels {
            InputViewModelFactory(BaseInput.StickerInput(application))
        }
}
