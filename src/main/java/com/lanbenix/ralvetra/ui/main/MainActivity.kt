/*
 * Hosts the app's main screen: a four-page ViewPager2 driven only by a bottom navigation bar, plus
 * a header with the coin count, a seasonal background and premium buttons. It also runs the flows
 * for privacy consent, notification and location permissions, and adding widgets. initViews wires
 * everything once. Billing callbacks, RxBus purchase events and the GetPro result all lead to
 * updateProVisibility, which hides the premium-related views. showAdThen stores its caller's
 * callback in pendingOnGranted and walks it through the permission dialog, settings screens, GPS
 * check and location fetch before running it.
 */
package com.lanbenix.ralvetra.ui.main

import com.google.android.gms.location.Priority
import theme.widget.adapter.WidgetSaveListener
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.lanbenix.adsmodule.AdsManager
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.WidgetCollection
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.model.widget.getWidgetSize
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import com.lanbenix.ralvetra.ui.customwidget.CustomWidgetActivity
import com.lanbenix.ralvetra.ui.howtouse.HelpActivity
import com.lanbenix.ralvetra.ui.policy.PrivacyPolicyActivity
import com.lanbenix.ralvetra.ui.purchase.GetProActivity
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import app.binding.MainBinding
import app.dialog.AnchoredPopup
import app.dialog.ConfirmDialog
import app.dialog.CustomDialog
import app.dialog.LocationOverlayDialog
import app.dialog.PermissionRequestDialog
import app.dialog.PrivacyPolicyDialog
import app.event.AppEvent
import app.event.RxBus
import app.extensions.canShowProDiscount
import app.extensions.createCheckedColorStateList
import app.extensions.formatDateUs
import app.extensions.themeRepository
import app.extensions.hasPermission
import app.extensions.isDecember
import app.extensions.isOctober
import app.extensions.isSpringSummer
import app.extensions.isWinterSeason
import app.extensions.observeBackgroundAndCompute
import app.extensions.setBackPressedAction
import app.extensions.shouldShowAnyRationale
import floating.FloatingWidget
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ralvetra.main.MainPagerAdapter
import app.ralvetra.main.MainViewModel
import res.R
import app.ralvetra.AppUtils
import app.ralvetra.LocaleUtils
import base.BaseInput
import base.InputViewModelFactory
import app.views.setBackgroundCornerRadius
import widget.WidgetChoiceBottomSheet

/**
 * showAdThen and onConfirm are overrides called from outside this class; the widget interfaces
 * deliver selections and save requests to onWidgetSelected and onSaveWidget.
 */
class MainActivity :
    BaseBillingActivity<MainBinding, MainViewModel>(),
    WidgetSaveListener, WidgetChoiceBottomSheet.WidgetActionListener,
    PermissionRequestDialog.Listener {

    /**
     * Created only when a discount offer may be shown; while it is null, the cleanup in
     * updateProVisibility does nothing.
     */
    private var floatingWidget: FloatingWidget? = null
    /**
     * Popup anchored to the coin frame; showAdIfNeeded replaces it and releaseAd clears it,
     * including on every pause.
     */
    private var adView: AnchoredPopup? = null
    /**
     * Current location progress overlay; showLocationOverlay dismisses any previous instance
     * before replacing it, and the location request listeners close it.
     */
    private var locationDialog: LocationOverlayDialog? = null
    private var permissionDialog: PermissionRequestDialog? = null
    /**
     * Callback passed to showAdThen, run after a location is stored; showLocationFallback also
     * captures it to offer Retry. Null until showAdThen has to fetch a location.
     */
    private var pendingOnGranted: (() -> Unit)? = null
    /**
     * Assigned in setupViews; reading it before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: MainPagerAdapter


    override fun createBinding(): Lazy<MainBinding> {
        return lazy {
            // Wrapped in lazy so inflation happens on the first access of binding.
            MainBinding.inflate(layoutInflater)
        }
    }

    override fun createViewModel(): Lazy<MainViewModel> {
        // viewModels keeps the same MainViewModel across configuration changes, which lets the
        // loadEnabled flag in checkPrivacyPolicy outlive a recreation.
        return viewModels { InputViewModelFactory(BaseInput.MainInput(application)) }
    }


    override fun initViews() {
        super.initViews()
        registerLifecycleObserver()
        AdsManager.getInstance().setup(this, true)

        // Runs before setupViews, so the coin popup check here can already fire if the coin frame
        // is laid out.
        setupHeader()

        setupViews()

        updateCoinCount()
        setupClickListeners()
        subscribeEvents()

        // The privacy dialog, when shown, defers the notification permission request until it is
        // dismissed.
        checkPrivacyPolicy()

        showDiscountOffer()
        setupFloatingWidget()

        // Each time the network becomes available the view model reloads its data; the trailing
        // lambda does nothing.
        registerNetworkCallback(onAvailableCallback = {
            viewModel.loadData()
        }) { }

    }

    override fun onBillingReady() {
        binding.btnGetPremium.visibility = if (hasAnyProduct()) GONE else VISIBLE
        // dynamic free trial text
        val freeTrialDays = getFreeTrialDays("premium_weekly")
        // Trial days are looked up for the premium_weekly product; at zero or below, the generic
        // free_trial text from setupHeader stays.
        if (freeTrialDays > 0) {
            binding.tvFreeTrial.text = getString(R.string.free_trial_days, freeTrialDays)
        }
        super.onBillingReady()
    }

    /**
     * Same visibility refresh as a PurchaseSuccessEvent on RxBus.
     */
    override fun onPurchaseSuccess() {
        updateProVisibility()
    }

    private fun setupClickListeners() {
        binding.layoutCoin.coinText.setOnClickListener { startActivity(Intent(this, CoinsActivity::class.java)) }
        binding.btnHelp.setOnClickListener { openHelp() }
        binding.btnGetPremium.setOnClickListener { openGetPro() }
        binding.llGetPro.setOnClickListener { openGetPro() }


        // Back press asks for confirmation instead of finishing; OK calls finishAffinity, which
        // also finishes the activities below this one that share its affinity.
        setBackPressedAction { showExitDialog() }
    }

    // ── Setup ─────────────────────────────────────────────────────────────────────

    private fun setupViews() {
        pagerAdapter = MainPagerAdapter(this@MainActivity)
        binding.bottomNav.apply {
            itemTextColor = createCheckedColorStateList()
            itemIconTintList = createCheckedColorStateList()
            // Returning true lets the tapped item show as selected.
            setOnItemSelectedListener { item ->
                onNavigate(item = item)
                true
            }
        }
        binding.llGetPro.setBackgroundCornerRadius(resources.getDimension(R.dimen.get_pro_corner_radius))
        binding.viewPager.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(pageChangeCallback)
            // Swiping is disabled, so pages change only through the bottom bar and onNavigate.
            isUserInputEnabled = false
        }
    }

    /**
     * Keeps the bottom bar in sync with the page, hides the toolbar on page 3, and recomputes the
     * get-pro strip because its visibility depends on the page. It is a field so onDestroy can
     * unregister this same instance.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.bottomNav.selectedItemId = getMenuItemId(position)
            binding.toolbar.visibility = if (position != 3) VISIBLE else GONE
            updateProVisibility()
        }
    }

    private fun setupHeader() {
        Glide.with(this).load(R.drawable.img_app_icon).into(binding.imgAppIcon)
        binding.tvFreeTrial.setText(R.string.free_trial)
        binding.btnGetPremium.visibility = if (hasAnyProduct()) GONE else VISIBLE
        // If the coin frame is already laid out with no pending layout, the popup can anchor now;
        // otherwise the check waits for the next layout pass.
        if (binding.frCoin.isLaidOut && !binding.frCoin.isLayoutRequested) {
            showAdIfNeeded()
        } else {
            binding.frCoin.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the popup check runs exactly once, not on every later
                    // layout change.
                    v.removeOnLayoutChangeListener(this)
                    showAdIfNeeded()
                }
            })
        }
        // seasonal header background; hidden outside those seasons
        when {
            // when takes the first matching branch, so if the broader season checks also match
            // October or December, the month-specific image wins.
            isOctober() -> {
                Glide.with(this).load(R.drawable.bg_header_october).into(binding.bgHeader)
                binding.bgHeader.visibility = VISIBLE
            }

            isDecember() -> {
                Glide.with(this).load(R.drawable.bg_header_december).into(binding.bgHeader)
                binding.bgHeader.visibility = VISIBLE
            }

            isWinterSeason() -> {
                Glide.with(this).load(R.drawable.bg_header_winter).into(binding.bgHeader)
                binding.bgHeader.visibility = VISIBLE
            }

            isSpringSummer() -> {
                Glide.with(this).load(R.drawable.bg_header_spring_summer).into(binding.bgHeader)
                binding.bgHeader.visibility = VISIBLE
            }

            else -> {
                binding.bgHeader.visibility = GONE
            }
        }
    }


    // ── Events / State ───────────────────────────────────────────────────────────

    private fun subscribeEvents() {
        val vm = viewModel
        // A CoinsChangedEvent re-reads the total from themeRepository rather than using the event;
        // a PurchaseSuccessEvent reapplies premium visibility.
        compositeDisposable.addAll(
            RxBus.listen(AppEvent.CoinsChangedEvent::class.java)
                .observeBackgroundAndCompute()
                .subscribe {
                    binding.layoutCoin.coinText.text = themeRepository.coins.toString()
                },
            RxBus.listen(AppEvent.PurchaseSuccessEvent::class.java)
                .observeBackgroundAndCompute()
                .subscribe {
                    updateProVisibility()
                }
        )
    }

    private fun updateCoinCount() {
        // Initial fill; later changes arrive through CoinsChangedEvent in subscribeEvents.
        binding.layoutCoin.coinText.text = themeRepository.coins.toString()
    }


    @Suppress("DEPRECATION")
    private fun showAdIfNeeded() {
        // Any earlier popup is dismissed first, so at most one is anchored to the coin frame.
        releaseAd()
        // Today's date as MM-dd-yyyy, compared as a string with lastCoinDate, so that value must
        // be stored in the same pattern.
        val currentDate = Date(System.currentTimeMillis()).formatDateUs("MM-dd-yyyy")
        binding.imgDot.visibility = if (themeRepository.lastCoinDate != currentDate) VISIBLE else GONE

        // No popup once today's coin date is stored, for premium users, or on page 3. Example:
        // lastCoinDate holds yesterday's string, no product is owned and page 0 is shown, so both
        // the dot and the popup appear.
        if (themeRepository.lastCoinDate == currentDate || hasAnyProduct() || binding.viewPager.currentItem == 3) return
        adView = AnchoredPopup(this, binding.frCoin)
        // Checked because this can run from a layout listener after the activity has started
        // finishing.
        if (!isDestroyed && !isFinishing) adView?.show()
    }

    @Suppress("DEPRECATION")
    private fun releaseAd() {
        // Exceptions from dismiss are printed and swallowed; adView then keeps its old value
        // because the null assignment follows dismiss.
        try {
            adView?.dismiss()
            adView = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ── Navigation ───────────────────────────────────────────────────────────────

    private fun getMenuItemId(pos: Int): Int = when (pos) {
        // Inverse of onNavigate; any position other than 0 to 2 maps to the fourth tab.
        0 -> R.id.nav_tab_first
        1 -> R.id.nav_tab_second
        2 -> R.id.nav_tab_third
        else -> R.id.nav_tab_fourth
    }

    private fun onNavigate(item: MenuItem) {
        // Unknown item ids fall to page 3; false jumps without smooth scrolling.
        binding.viewPager.setCurrentItem(
            when (item.itemId) {
                R.id.nav_tab_first -> 0
                R.id.nav_tab_second -> 1
                R.id.nav_tab_third -> 2
                else -> 3
            },
            false
        )
    }

    private fun openHelp() {
        startActivity(Intent(this, HelpActivity::class.java))
    }


    // ── Back / Exit ───────────────────────────────────────────────────────────────

    private fun showExitDialog() {
        // Cancelable, so dismissing without OK keeps the app open.
        CustomDialog.create(this)
            .setCancelable(true)
            .setLabel(getString(R.string.exit_app_message))
            .setOnOkListener { finishAffinity() }
            .show()
    }

    // ── Notification permission (Android 13+) ─────────────────────────────────────

    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS exists only from Android 13, hence the version guard; the launcher's
        // result callback is empty, so a denial changes nothing here.
        if (!AppUtils.isAtLeastT()) return
        if (!hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // ── Widget ────────────────────────────────────────────────────────────────────

    override fun onWidgetSelected(widgetDb: WidgetDb?, size: WidgetSize?) {
        // A selection missing either the widget or its size is ignored.
        if (widgetDb == null || size == null) return
        lifecycleScope.launch(Dispatchers.Main) {
            // A null result from resolveWidgetDb means no widget is added.
            viewModel.resolveWidgetDb(widgetDb, size)?.let { resolved ->
                AppUtils.addWidget(this@MainActivity, resolved, size)
            }
        }
    }

    // ── Privacy policy ───────────────────────────────────────────────────────────

    private fun checkPrivacyPolicy() {
        // The consent dialog needs consent still pending, loadEnabled still set and a live
        // activity; every other case goes straight to the notification request.
        if (!themeRepository.isPrivacyPolicyAccepted() && viewModel.loadEnabled && !isFinishing && !isDestroyed) {
            PrivacyPolicyDialog(
                context = this,
                showPrivacyPolicy = { startActivity(Intent(this, PrivacyPolicyActivity::class.java)) },
                onDismiss = { requestNotificationPermission() }
            ).show()
        } else {
            requestNotificationPermission()
        }
        // Cleared whether or not the dialog appeared, so later initViews runs with the same view
        // model skip the dialog.
        viewModel.loadEnabled = false
    }

    // ── Location / permission / ad flow ───────────────────────────────────────────

    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        if (results.values.any { it }) {
            // One grant is enough; for example, approving only coarse access still proceeds to
            // requestLocation once online.
            AppUtils.runIfOnline(this) { requestLocation() }
        } else {
            val shouldShowRationale = shouldShowAnyRationale(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // If neither permission asks for a rationale after the denial, the app settings screen
            // opens; otherwise the flow stops until it is triggered again.
            if (!shouldShowRationale) {
                locationSettingsLauncher.launch(AppUtils.getAppSettingsIntent(this))
            }
        }
    }

    private fun showRequestPermissionDialog() {
        // Kept in permissionDialog and shown under a fixed tag.
        permissionDialog = PermissionRequestDialog.create().also { dialog ->
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, "RequestPermissionDialog")
            }
        }
    }

    /**
     * Both precisions are requested together, so the user may grant either one.
     */
    override fun onConfirm() {
        permissionsLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    private fun showLocationOverlay() {
        // The previous overlay is closed before a new one is created.
        locationDialog?.dismiss()
        locationDialog = LocationOverlayDialog.create().also { dialog ->
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, "LocationOverlayDialog")
            }
        }
    }

    private fun dismissOverlayDialog() {
        // Errors from dismissing an overlay that is already gone are ignored.
        locationDialog?.let { dialog ->
            try { if (dialog.isAdded) dialog.dismiss() } catch (_: Throwable) {}
        }
    }

    override fun showAdThen(onGranted: () -> Unit) {
        val lastDay = themeRepository.getLocationTime()
        // Skips the whole flow when a non-blank location was saved on the same calendar day,
        // compared as yyyy/MM/dd strings. A fix stored earlier today runs onGranted at once; one
        // from yesterday goes through the full flow.
        if (Date(lastDay).formatDateUs("yyyy/MM/dd") == Date().formatDateUs(
                "yyyy/MM/dd"
            ) && themeRepository.getLocation().isNotBlank()
        ) {
            onGranted()
            return
        }
        // Stored before any dialog, so requestLocation and the Retry in the fallback dialog can
        // run it later.
        pendingOnGranted = onGranted
        if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showRequestPermissionDialog()
        } else {
            AppUtils.runIfOnline(this) { requestLocation() }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Checked again because this is also reached from the settings results, where access may
        // still be missing.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PERMISSION_GRANTED
        ) {
            // Not granted — show dialog
            showRequestPermissionDialog()
            return
        }
        // With GPS off, the location source settings open and gpsSettingsLauncher continues from
        // there.
        if (AppUtils.isGpsEnabled(this)) {
            showLocationOverlay()
            // The overlay is shown before the request; CurrentLocationToken never reports
            // cancellation.
            fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, CurrentLocationToken())
                .addOnSuccessListener { location ->
                    var success = false
                    if (location != null) {
                        // Stored as "lat,lon" together with the fetch time; showAdThen reads both
                        // to skip a refetch on the same day.
                        themeRepository.setLocation("${location.latitude},${location.longitude}")
                        themeRepository.setLocationTime(System.currentTimeMillis())
                        // The name lookup runs in lifecycleScope, so it stops if the activity is
                        // destroyed; its return value is not used here.
                        lifecycleScope.launch {
                            LocaleUtils.getLocationName(this@MainActivity, location.latitude, location.longitude)
                        }
                        // success stays false when the location is null or no callback is pending,
                        // and that leads to the fallback dialog.
                        pendingOnGranted?.let {
                            it.invoke()
                            success = true
                        }
                    }
                    if (!success) {
                        showLocationFallback()
                    }
                    // The overlay closes in every success outcome, after any fallback dialog is
                    // created.
                    dismissOverlayDialog()
                }
                .addOnFailureListener { _ ->
                    showLocationFallback()
                    dismissOverlayDialog()
                }
        } else gpsSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Passed to getCurrentLocation. onCanceledRequested returns a fresh unrelated token without
     * keeping the listener, so no cancel listener is ever called.
     */
    private class CurrentLocationToken : CancellationToken() {
        override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
            return CancellationTokenSource().token
        }

        override fun isCancellationRequested(): Boolean {
            return false // Always return false to prevent cancellation
        }
    }

    /**
     * The result code is ignored: coming back from the app settings screen always retries, and
     * requestLocation reopens the permission dialog if access is still missing.
     */
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        AppUtils.runIfOnline(this) { requestLocation() }
    }

    /**
     * Back from the location settings: retries only with GPS on; with GPS still off the fallback
     * dialog is shown instead of reopening the settings.
     */
    private val gpsSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (AppUtils.isGpsEnabled(this)) {
            AppUtils.runIfOnline(this) { requestLocation() }
        } else {
            showLocationFallback()
        }
    }

    private fun showLocationFallback() {
        // Built inside runCatching, so exceptions from building or showing the dialog are dropped.
        runCatching {
            ConfirmDialog.create(this)
                .setTitleResId(R.string.location_error_title)
                .setMessageResId(R.string.location_error_message)
                .setCancelTextResId(R.string.cancel)
                .apply {
                    val pending = pendingOnGranted
                    if (pending != null) {
                        // Retry re-enters showAdThen with the captured callback, which runs it
                        // directly if a location was stored in the meantime.
                        setOkTextResId(R.string.retry).setOkAction { showAdThen { pending() } }
                    } else {
                        // Without a pending callback, only Cancel remains.
                        configureOk { visibility = GONE }
                    }
                    // Because apply and runCatching are inline, this return leaves
                    // showLocationFallback entirely, so show() is skipped when the activity is
                    // dying.
                    if (isDestroyed || isFinishing) return
                }.show()
        }
    }


    // ── Custom widget ─────────────────────────────────────────────────────────────

    private val customWidgetLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // The result needs the widget_db and WIDGET_SIZE extras; size defaults to -1, so a missing
        // size adds nothing.
        result.data?.let { data ->
            val widgetDb = if (AppUtils.isAtLeastT()) {
                // The typed overload requires API 33; older versions use the deprecated untyped
                // one.
                data.getParcelableExtra("widget_db", WidgetDb::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableExtra<WidgetDb>("widget_db")
            }
            val size = data.getIntExtra("WIDGET_SIZE", -1)
            if (widgetDb != null && size != -1) {
                // getWidgetSize turns the stored int back into a WidgetSize.
                AppUtils.addWidget(this, widgetDb, getWidgetSize(size))
            }
        }
    }

    override fun onSaveWidget(widgetCollection: WidgetCollection?, size: Int, widgetDb: WidgetDb?) {
        // The request passes the widget under PHOTO_WIDGET, while the result is read from
        // widget_db.
        val intent = Intent(this, CustomWidgetActivity::class.java).apply {
            putExtra("PHOTO_WIDGET", widgetDb)
            putExtra("WIDGET_SIZE", size)
            putExtra("widget_collection", widgetCollection)
        }
        customWidgetLauncher.launch(intent)
    }

    // ── Misc ───────────────────────────────────────────────────────────────────────

    private fun setupFloatingWidget() {
        // Requires both the discount flag and the repository's offer check; otherwise
        // floatingWidget stays null.
        if (canShowProDiscount && themeRepository.shouldShowOffer()) {
            floatingWidget =
                FloatingWidget(this, binding.ctFloat, position = FloatingWidget.Position.START) {
                    showDiscountOffer()
                }
            binding.ctFloat.addView(floatingWidget)
        }
    }

    // Result from GetProActivity
    private val getProLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code is ignored; both the offer and premium visibility are re-evaluated
        // whenever GetProActivity returns.
        showDiscountOffer()
        updateProVisibility()
    }

    fun openGetPro() {
        getProLauncher.launch(Intent(this, GetProActivity::class.java))
    }

    private fun updateProVisibility() {
        val isPro = hasAnyProduct()
        binding.banner.visibility = if (isPro) GONE else VISIBLE
        binding.btnGetPremium.visibility = if (isPro) GONE else VISIBLE
        // The get-pro strip is also hidden on page 3, while the banner and premium button depend
        // only on ownership.
        binding.llGetPro.visibility =
            if (binding.viewPager.currentItem == 3 || isPro) GONE else VISIBLE
        // Empties the floating offer's children once premium; the widget itself stays attached to
        // ctFloat.
        if (isPro) floatingWidget?.removeAllViews()
    }

    override fun onDestroy() {
        // Unregistered before super, so the callback no longer touches binding during teardown.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The popup is dismissed on every pause; showAdIfNeeded only runs again on the header
        // layout paths.
        releaseAd()
    }

    companion object {
        fun start(context: Context?, configIntent: Intent.() -> Unit) {
            // A null context does nothing; configIntent runs on the new intent, for example to add
            // extras or flags, before it is started.
            context?.let {
                val intent = Intent(it, MainActivity::class.java)
                intent.configIntent()
                it.startActivity(intent)
            }
        }
    }
}
