/*
 * Lets the user build a grid of custom shortcut icons: each icon's image comes from the photo
 * picker and then a crop screen, or from an app-picker dialog, and its label comes from a text
 * dialog. Icon and font-style lists arrive as LiveData from the view model and are copied into
 * local lists that the adapters hold. Adapter callbacks record selectedIcon and selectedIndex
 * before opening a picker, and the result handlers later use them to update the right row.
 * Purchase results toggle banner and premium-button visibility. A broadcast receiver, registered
 * in initViews and unregistered in onDestroy, opens the install success screen.
 */
package com.lanbenix.ralvetra.ui.customicon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.brivarix.FontStyleAdapter
import com.lanbenix.adsmodule.AdsManager
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.model.CustomIcon
import com.lanbenix.ralvetra.model.FontStyle
import com.lanbenix.ralvetra.ui.crop.CropActivity
import com.lanbenix.ralvetra.ui.purchase.GetProActivity
import com.lanbenix.ralvetra.ui.shortcut.success.InstallShortcutSuccessActivity
import app.dialog.ConfirmDialog
import app.dialog.InputDialog
import app.extensions.getResourceInteger
import app.extensions.makeToast
import app.extensions.setBackPressedAction
import app.extensions.showInterstitialAdToFinish
import customicon.CustomIconViewModel
import app.icons.IconListAdapter
import app.res.Resources2
import app.ralvetra.AppUtils
import app.binding.FontListBinding
import base.BaseInput
import base.InputViewModelFactory

class CustomIconActivity : BaseBillingActivity<FontListBinding, CustomIconViewModel>(), AppPickerDialog.OnIconUpdatedListener {

    /**
     * The same list instance is handed to IconListAdapter, so it is cleared and refilled in place
     * and then followed by a notify call, never reassigned.
     */
    private val icons = arrayListOf<CustomIcon>()
    /**
     * Set by the adapter callbacks; the crop result writes its image into this icon.
     */
    private var selectedIcon: CustomIcon? = null
    private lateinit var iconsAdapter: IconListAdapter

    private val fontStyles = arrayListOf<FontStyle>()
    private lateinit var fontStyleAdapter: FontStyleAdapter

    /**
     * Row to repaint after a crop result or onIconUpdated; it must be set before the picker is
     * opened.
     */
    private var selectedIndex = 0
    /**
     * Kept so showAppPicker can skip a second show while one dialog is still attached.
     */
    private var appPickerDialog: AppPickerDialog? = null

    override fun initViews() {

        super.initViews()
        registerLifecycleObserver()

        setupToolbar()
        // Creates the lateinit adapters that the observers registered next write to.
        setupRecyclerViews()
        setupClickListeners()
        observeViewModel()
        showInterstitialAd2()

        registerShortcutReceiver()
    }

    private fun registerShortcutReceiver() {
        // The action string must match the sender's exactly. RECEIVER_EXPORTED lets broadcasts
        // from other processes reach it.
        val filter = IntentFilter("lanbenix.ralvetra.SHORTCUT_CREATED")
        ContextCompat.registerReceiver(this, shortcutReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    /**
     * Property initializers run at construction, so this object exists before initViews registers
     * it.
     */
    private val shortcutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any matching broadcast opens the success screen; its extras are not read.
            openShortcutSuccess()
        }
    }

    private fun openShortcutSuccess() {
        val intent = Intent(this, InstallShortcutSuccessActivity::class.java)
        startActivity(intent)
    }


    /**
     * Method references adapt to View.OnClickListener; the View argument is ignored.
     */
    private fun setupClickListeners() = with(binding) {
        addButton.setOnClickListener(this@CustomIconActivity::onAddClicked)
        premiumButton.setOnClickListener(this@CustomIconActivity::onGetPremiumClicked)
    }

    private fun onGetPremiumClicked(view: View) {
        proLauncher.launch(Intent(this, GetProActivity::class.java))
    }

    private fun onAddClicked(view: View) {
        viewModel.addIcon()
    }

    private fun observeViewModel() {
        viewModel.icons.observe(this) { newIcons ->
            icons.clear()
            icons.addAll(newIcons)
            // The whole list is replaced, so the entire grid is rebound.
            iconsAdapter.notifyDataSetChanged()
        }

        // Reads icons when back is pressed. A non-empty grid asks for confirmation first, and an
        // empty one finishes straight away through the interstitial path.
        setBackPressedAction {
            if (icons.isNotEmpty()) {
                showRetryDialog()
            } else {
                showInterstitialAdToFinish()
            }
        }

        viewModel.fontStyles.observe(this) { listFontStyle ->
            fontStyles.clear()
            fontStyles.addAll(listFontStyle)
            fontStyleAdapter.notifyDataSetChanged()
        }

        // The same style goes to both adapters, so the highlighted chip and the icon previews stay
        // in sync.
        viewModel.selectedStyle.observe(this) { selectedStyle ->
            fontStyleAdapter.setSelectedStyle(selectedStyle)
            iconsAdapter.setFontStyle(selectedStyle)
        }
    }

    private fun setupRecyclerViews() {
        // Callbacks in order: image tap, label tap, unlock-or-use tap, remove.
        iconsAdapter = IconListAdapter(
            compositeDisposable,
            icons,
            { icon, position, appImageTapped ->
                selectedIcon = icon
                selectedIndex = position
                // An app-image tap opens the app picker; any other tap goes gallery, then
                // galleryLauncher, startCrop, and cropLauncher.
                if (appImageTapped) showAppPicker(icon) else launchGallery()
            },
            { icon, isUnlocked ->
                if (isUnlocked) showLabelDialog(icon)
                else Toast
                    .makeText(this, getString(Resources2.Text.icon_locked_message), Toast.LENGTH_SHORT).show()
            },
            { icon, position, isUnlocked ->
                selectedIndex = position
                selectedIcon = icon
                if (isUnlocked) unlockIcon(icon, position)
                else handleIconClick(icon)
            },
            this::removeIcon
        )
        fontStyleAdapter = FontStyleAdapter(fontStyles) { style ->
            viewModel.selectFont(style)
        }

        binding.iconList.apply {
            adapter = iconsAdapter
            // Column count comes from an integer resource, so it can vary per configuration.
            layoutManager = GridLayoutManager(
                this@CustomIconActivity,
                this@CustomIconActivity.getResourceInteger(Resources2.Menu2.icon_grid_span_count)
            )
        }
        // The premium button is hidden once any product is owned.
        binding.premiumButton.visibility = if (!hasAnyProduct()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.fontStyleList.apply {
            adapter = fontStyleAdapter
            layoutManager = LinearLayoutManager(this@CustomIconActivity, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(Resources2.Drawable2.ic_back)
        }
    }

    private fun removeIcon(icon: CustomIcon) {
        viewModel.deleteIcon(icon)
    }

    private fun showInterstitialAd2() {
        // Prepares the ad that unlockIcon later checks with isRewardedAdReady.
        AdsManager.getInstance().initRewardedAd(this, true)
    }

    private fun handleIconClick(icon: CustomIcon) {
        if (icon.isUnlocked) {
            // Showing a dialog on a finishing or destroyed activity would fail with a bad window
            // token.
            if (isFinishing || isDestroyed) {
                return
            }
            // useIcon runs from the cancel action, whose button carries the confirm text.
            ConfirmDialog
                .create(this).setTitleResId(Resources2.Text.icon_dialog_title).setMessageResId(Resources2.Text.icon_dialog_message)
                .setCancelTextResId(Resources2.Text.button_confirm).setOkTextResId(Resources2.Text.button_continue)
                .setCancelAction {
                    viewModel.useIcon(icon)
                }.show()
        } else {
            // An icon that is not unlocked is used without a prompt.
            viewModel.useIcon(icon)
        }
    }

    override fun onIconUpdated() {
        // Relies on selectedIndex having been set when the app image was tapped.
        iconsAdapter.notifyItemChanged(selectedIndex)
    }

    /**
     * registerForActivityResult must run before the activity starts; property initialization
     * satisfies that.
     */
    private val proLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onProResult(result)
        }

    private val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only an OK result with data is used; a cancelled crop leaves the icon unchanged.
                result.data?.let { intent ->
                    // The typed overload of getParcelableExtra is only available on newer platforms
                    val uri = if (AppUtils.isAtLeastT()) {
                        intent.getParcelableExtra("output_uri", Uri::class.java)
                    } else {
                        intent.getParcelableExtra<Parcelable>("output_uri") as? Uri
                    }
                    uri?.let {
                        // The picked image is written straight into the shared CustomIcon, and
                        // only its row is rebound. If selectedIcon is null, nothing happens.
                        selectedIcon?.run {
                            this@run.image = it
                            iconsAdapter.notifyItemChanged(selectedIndex)
                        }
                    }
                }
            }
        }

    /**
     * uri is null when the user closes the picker without choosing.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.run(this::startCrop)
    }

    private fun onProResult(result: ActivityResult) {
        // Only an OK result with an owned product unlocks icons in the view model and hides the
        // banner.
        if (result.resultCode == RESULT_OK && hasAnyProduct()) {
            viewModel.onPurchaseUnlocked()
            binding.banner.visibility = if (hasAnyProduct()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // The premium button is refreshed whatever the result code was.
        binding.premiumButton.visibility = if (hasAnyProduct()) {
            View.GONE   // đã mua
        } else {
            View.VISIBLE  // chưa mua
        }

        // The discount offer is shown after every return from the purchase screen.
        showDiscountOffer()
    }

    private fun showRetryDialog() {
        if (isFinishing || isDestroyed) return
        ConfirmDialog.create(this).setTitleResId(Resources2.Text.exit_dialog_title).setMessageResId(Resources2.Text.exit_dialog_message)
            .setOkAction { showInterstitialAdToFinish() }.setOkTextResId(Resources2.Text.button_confirm).show()
    }

    private fun startCrop(uri: Uri) {
        val cropIntent = CropActivity.createIntent(this, uri)
        cropLauncher.launch(cropIntent)
    }

    private fun showLabelDialog(icon: CustomIcon) {
        // Input is capped at 25 characters. An empty entry keeps the old label: with "Camera" set,
        // submitting "" keeps "Camera", while "Cam" replaces it.
        InputDialog(this, icon.iconLabel).setCancelable(true).setTextLimit(25)
            .setOnOkListener { label ->
                icon.iconLabel = if (label.isEmpty()) icon.iconLabel else label
                // Found by identity: CustomIcon is a data class, so indexOf could hit an equal twin.
                icons.indexOfFirst { it === icon }.takeIf { it >= 0 }?.let { iconsAdapter.notifyItemChanged(it) }
            }.setSingleLine(true).setTitle(getString(Resources2.Text.label_dialog_title)).show()
    }

    private fun launchGallery() {
        galleryLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    private fun unlockIcon(icon: CustomIcon, position: Int) {
        // When no ad is ready, the ad is prepared again and a toast tells the user to retry.
        if (AdsManager.getInstance().isRewardedAdReady()) {
            AdsManager.getInstance().showRewardedAd(this, object :
                AdsManager.RewardedAdCallback {
                override fun onAdClosed() {
                    // The row is repainted whether or not the reward was earned, and the next ad
                    // is loaded for a later tap.
                    iconsAdapter.notifyItemChanged(position)
                    AdsManager.getInstance().loadRewardedAd(this@CustomIconActivity)
                }

                override fun onRewardedVideoCompleted() {
                    // Only a completed video sets the flag; the repaint waits for onAdClosed.
                    icons[position].isUnlocked = true
                }

            })
        } else {
            showInterstitialAd2()
            makeToast(getString(Resources2.Text.rewarded_ad_unavailable), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showAppPicker(icon: CustomIcon) {
        // Stops repeated taps from stacking a second dialog.
        if (appPickerDialog?.isAdded == true) {
            return
        }

        appPickerDialog = AppPickerDialog.newInstance(icon)
        appPickerDialog?.let {
            if (it.isAdded.not()) {
                it.show(supportFragmentManager, "AppPickerDialog")
            }
        }
    }

    override fun onPurchaseSuccess() {
        // Same visibility rule as onProResult, without a result-code check.
        binding.banner.visibility = if (hasAnyProduct()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (hasAnyProduct()) {
            viewModel.onPurchaseUnlocked()
        }
    }

    override fun onDestroy() {
        // Balances the registration in initViews and runs before super tears the activity down.
        unregisterReceiver(shortcutReceiver)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sends the toolbar arrow through the back dispatcher, so the confirm-before-exit
            // logic applies to it too.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun createBinding(): Lazy<FontListBinding> = lazy {
        FontListBinding.inflate(layoutInflater)
    }

    /**
     * The factory wraps the application in CustomIconInput. The view model is created on first
     * access, not when the activity is constructed.
     */
    override fun createViewModel(): Lazy<CustomIconViewModel> = ViewModelLazy(
        CustomIconViewModel::class,
        { this.viewModelStore }, { InputViewModelFactory(BaseInput.CustomIconInput(application)) },
        { this.defaultViewModelCreationExtras },
    )
}
