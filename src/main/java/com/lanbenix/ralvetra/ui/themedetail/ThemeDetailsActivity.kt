/*
 * Shows one theme's details in a three-tab pager with a coin balance, a premium button and a
 * location check that gates actions. runGated reuses a location saved earlier the same day;
 * otherwise it stores the action in pendingOnGranted and starts a chain. The chain is permission
 * dialog, system prompt, requestCurrentLocation, then either GPS settings or a location fetch
 * whose handler saves the fix and runs the stored action. Coin purchases, returns from the pro
 * screen and the view model's unlock flow all update the banner and premium button. A private
 * shortcut-created broadcast makes the view model install its next shortcut.
 */
package com.lanbenix.ralvetra.ui.themedetail

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.os.Parcelable
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.lanbenix.adsmodule.AdManager
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.ThemeItem
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import com.lanbenix.ralvetra.ui.purchase.GetProActivity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.HomeTabsBinding
import themedetail.ThemeDetailsViewModel
import themedetail.ThemePagerAdapter
import app.dialog.GetAllDialogFragment
import app.dialog.GotItDialog
import app.dialog.LocationOverlayDialog
import app.dialog.PermissionRequestDialog
import app.extensions.formatDateUs
import app.extensions.themeRepository
import app.extensions.hasPermission
import app.extensions.makeToast
import app.extensions.observeBackgroundAndCompute
import app.extensions.setBackPressedAction
import app.extensions.shouldShowAnyRationale
import app.extensions.showInterstitialAdToFinish
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resources.R
import app.ralvetra.AppUtils
import app.ralvetra.LocaleUtils
import base.BaseInput
import base.InputViewModelFactory
import app.event.RxBus
import app.event.AppEvent
import ui.widget.WidgetChoiceBottomSheetDialog
import java.util.Date

/**
 * Turns off lint's missing-permission check for the whole class; getCurrentLocation is reached
 * only after requestCurrentLocation has confirmed that fine or coarse location is granted.
 */
@SuppressLint("MissingPermission")
class ThemeDetailsActivity : BaseBillingActivity<HomeTabsBinding, ThemeDetailsViewModel>(),
    WidgetChoiceBottomSheetDialog.WidgetChoiceListener, GetAllDialogFragment.Listener,
    PermissionRequestDialog.Listener {

    /**
     * Set in setupPager; reading it before initViews has run throws because it is lateinit.
     */
    private lateinit var pagerAdapter: ThemePagerAdapter
    /**
     * Holds the most recent dialog; showGetAllDialog replaces it on every call.
     */
    private var getAllDialog: GetAllDialogFragment? = null
    /**
     * Action passed to runGated, kept while a fresh location is fetched; LocationResultHandler
     * invokes it only when a non-null location arrives.
     */
    private var pendingOnGranted: (() -> Unit)? = null
    /**
     * Shown while a location fetch is running and dismissed on both its success and failure paths.
     */
    private var locationOverlayDialog: LocationOverlayDialog? = null
    /**
     * Its onConfirm callback launches the system permission prompt through permissionLauncher.
     */
    private var requestPermissionDialog: PermissionRequestDialog? = null

    /**
     * The app settings result is ignored. requestCurrentLocation runs again and re-checks both
     * permission and GPS, so returning without a change leads back to the permission prompt.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            requestCurrentLocation()
        }

    /** Back from the location settings: retries only once GPS is on, so backing out ends the flow. */
    private val gpsSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            if (AppUtils.isGpsEnabled(this)) requestCurrentLocation()
        }

    /**
     * Either permission is enough: if fine is denied and coarse granted, anyGranted is true and
     * the fetch retries. If both are denied and no rationale applies (the system will no longer
     * ask), the app settings screen opens. If a rationale applies, nothing happens, so the user
     * can try again.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val anyGranted = results.any { it.value }
            if (anyGranted) {
                requestCurrentLocation()
            } else {
                val showRationale = shouldShowAnyRationale(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (!showRationale) {
                    locationSettingsLauncher.launch(
                        AppUtils.getAppSettingsIntent(this)
                    )
                }
            }
        }

    /**
     * The result code is ignored; premium state is re-read and the banner and button are hidden
     * once any product is owned, while showDiscountOffer runs every time.
     */
    private val proLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.refreshPremiumState()
        binding.banner.visibility = if (hasAnyProduct()) View.GONE else View.VISIBLE
        showDiscountOffer()
        binding.btnGetPremium.visibility = if (hasAnyProduct()) View.GONE else View.VISIBLE
    }

    /**
     * Each time the third page (index 2) is selected while shouldShowOffer() is true, the flag is
     * updated with setOfferShown(false) before the dialog is shown.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (themeRepository.shouldShowOffer()) {
                if (position == 2) {
                    themeRepository.setOfferShown(false)
                    val dialog = GotItDialog(this@ThemeDetailsActivity)
                    dialog.show()
                }
            }
        }
    }

    /**
     * setupPager must run before setupTabs, because TabLayoutMediator.attach throws if the
     * ViewPager2 has no adapter yet.
     */
    override fun initViews() {
        super.initViews()
        registerLifecycleObserver()
        // Touch the view model so that it is created up front
        viewModel
        AdManager.getInstance().initialize(this@ThemeDetailsActivity, true)
        setupToolbar()
        setupPager()
        setupTabs()
        setupClickListeners()

        // Refresh the coin balance whenever a coins-changed event is published
        compositeDisposable.add(
            RxBus
                .listen(AppEvent.CoinsChangedEvent::class.java)
                .observeBackgroundAndCompute()
                .subscribe { binding.layoutCoin.coinText.text = themeRepository.coins.toString() }
        )

        // collectLatest drops stale values, and the button stays hidden when either all themes are
        // unlocked or a product is owned; collection lasts for the activity's lifecycleScope.
        lifecycleScope.launch {
            viewModel.unlockAllFlow.collectLatest {
                withContext(Dispatchers.Main) {
                    binding.btnGetPremium.visibility =
                        if (it || hasAnyProduct()) View.GONE else View.VISIBLE
                }
            }
        }

        // Notify the view model when a shortcut has been created
        val filter = IntentFilter("lanbenix.ralvetra.SHORTCUT_CREATED")
        // The receiver property is declared below but is initialized at construction, before
        // initViews runs; RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. It is
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(this, shortcutCreatedReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Each broadcast triggers one installNextShortcut call, so shortcut installs advance one step
     * per broadcast.
     */
    private val shortcutCreatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "lanbenix.ralvetra.SHORTCUT_CREATED") {
                viewModel.installNextShortcut()
            }
        }
    }

    /**
     * A shown dialog is dismissed first, then a fresh instance priced at 550 is created; a new
     * instance is not added yet, so the show check passes.
     */
    fun showGetAllDialog() {
        // Avoid showing multiple instances
        if (getAllDialog?.isAdded == true) {
            getAllDialog?.dismiss()
        }
        getAllDialog = GetAllDialogFragment.newInstance(550)
        if (getAllDialog?.isAdded == false) {
            getAllDialog?.show(supportFragmentManager, "GetAllDialog")
        }
    }

    /**
     * Uses the same 550 price as the dialog. With 600 coins the balance drops to 50 and unlockAll
     * runs. With 549 no coins are taken and the coins screen opens instead.
     */
    override fun onBuy() {
        val price = 550
        if (themeRepository.coins >= price) {
            // Deduct the coins and unlock everything
            val repository = themeRepository
            repository.coins = repository.coins - price
            viewModel.unlockAll()
        } else {
            startActivity(Intent(this, CoinsActivity::class.java))
        }
    }

    /**
     * Launching through proLauncher means the return from GetProActivity refreshes the premium UI.
     */
    override fun onGetPremium() {
        proLauncher.launch(Intent(this, GetProActivity::class.java))
    }

    /**
     * The previous overlay is dismissed before a new one is created, so only the latest reference
     * is tracked.
     */
    private fun showLocationOverlayDialog() {
        locationOverlayDialog?.dismiss()
        locationOverlayDialog = LocationOverlayDialog.create()
        if (locationOverlayDialog?.isAdded == false) {
            locationOverlayDialog?.show(supportFragmentManager, "LocationOverlayDialog")
        }
    }

    /**
     * The reference is replaced on each call; an earlier instance is not dismissed here.
     */
    private fun showRequestPermissionDialog() {
        requestPermissionDialog = PermissionRequestDialog.create()
        if (requestPermissionDialog?.isAdded == false) {
            requestPermissionDialog?.show(supportFragmentManager, "RequestPermissionDialog")
        }
    }

    /**
     * Both permissions are requested together; the outcome is handled by permissionLauncher's
     * callback.
     */
    override fun onConfirm() {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * Location callbacks arrive asynchronously, and dismiss can raise IllegalStateException once
     * the activity's state has been saved; that exception is caught and printed instead of
     * crashing.
     */
    private fun dismissLocationOverlaySafely() {
        try {
            if (locationOverlayDialog?.isAdded == true) {
                locationOverlayDialog?.dismiss()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Checks permission first and shows the request dialog if neither is granted. With GPS off it
     * opens the location settings; otherwise it shows the overlay and fetches one high-accuracy
     * fix.
     */
    private fun requestCurrentLocation() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val hasPermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

        if (!hasPermission) {
            showRequestPermissionDialog()
            return
        }
        if (AppUtils.isGpsEnabled(this)) {
            // Show an overlay while the location is being fetched
            showLocationOverlayDialog()

            // On success the handler below runs; on failure a toast is shown and the overlay is
            // dismissed, which leaves pendingOnGranted in place.
            fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                NeverCancelToken()
            )
                .addOnSuccessListener(LocationResultHandler())
                .addOnFailureListener {
                    makeToast("Location could not be determined", Toast.LENGTH_SHORT).show()
                    dismissLocationOverlaySafely()
                }

        } else {
            // With GPS off, the system location settings open. Their result re-runs this method
            // only if GPS was turned on.
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            gpsSettingsLauncher.launch(intent)
        }
    }

    /**
     * isCancellationRequested is always false, and onCanceledRequested ignores its listener and
     * returns an unrelated fresh token, so a request made with this token never reports
     * cancellation.
     */
    class NeverCancelToken : CancellationToken() {
        override fun onCanceledRequested(p0: OnTokenCanceledListener): CancellationToken {
            return CancellationTokenSource().token
        }

        override fun isCancellationRequested(): Boolean = false
    }

    /**
     * For a fix at 48.85, 2.35 it stores "48.85,2.35" plus the current time, which lets runGated
     * reuse it later that day. The place-name lookup is launched but its result is not used here.
     * The toast shows when the location is null or no action is pending, and the overlay is
     * dismissed in every case.
     */
    inner class LocationResultHandler : (Location?) -> Unit {
        override fun invoke(location: Location?) {
            var done = false
            if (location != null) {
                themeRepository.setLocation(
                    "${location.latitude},${location.longitude}"
                )
                themeRepository.setLocationTime(System.currentTimeMillis())
                lifecycleScope.launch {
                    LocaleUtils.getLocationName(
                        this@ThemeDetailsActivity,
                        location.latitude,
                        location.longitude
                    )
                }
                pendingOnGranted?.let { cont ->
                    cont()
                    done = true
                }
            }
            if (!done) {
                makeToast("Location could not be determined", Toast.LENGTH_SHORT).show()
            }
            dismissLocationOverlaySafely()
        }
    }

    /**
     * Both timestamps are formatted as yyyy/MM/dd, so any saved time on the same calendar day
     * counts as fresh. A stored time of 0 formats to the epoch date and never matches today.
     */
    override fun runGated(onGranted: () -> Unit) {
        val prevTimeLong = themeRepository.getLocationTime()
        val prevTime = Date(prevTimeLong).formatDateUs("yyyy/MM/dd")
        val todayTime = Date().formatDateUs("yyyy/MM/dd")
        if (prevTime == todayTime && themeRepository.getLocation().isNotBlank()) {
            onGranted.invoke()
            return
        }
        // The action is stored before the permission flow, because the later callbacks only reach
        // it through this field.
        pendingOnGranted = onGranted
        if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            showRequestPermissionDialog()
        } else {
            requestCurrentLocation()
        }
    }

    /**
     * The widget is added only from saveWidget's completion callback, using the value it passes
     * back.
     */
    override fun onWidgetSelected(widgetDb: WidgetDb, size: WidgetSize) {
        viewModel.saveWidget(widgetDb, size) {
            AppUtils.addWidget(this, it, size)
        }
    }

    /**
     * Sets the initial coin text; later changes arrive through the CoinsChangedEvent subscription.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
        // Bind initial coin value (observer will handle subsequent updates)
        binding.layoutCoin.coinText.text = themeRepository.coins.toString()
    }

    private fun setupClickListeners() {
        with(binding) {
            layoutCoin.root.setOnClickListener {
                startActivity(Intent(this@ThemeDetailsActivity, CoinsActivity::class.java))
            }
        }
        // Back presses, including the toolbar's up button, finish through the interstitial ad
        // helper.
        setBackPressedAction { showInterstitialAdToFinish() }
        binding.btnGetPremium.setOnClickListener {
            showGetAllDialog()
        }
    }

    /**
     * Refreshes the same two views that proLauncher updates, then re-reads premium state.
     */
    override fun onPurchaseSuccess() {
        binding.banner.visibility = if (hasAnyProduct()) View.GONE else View.VISIBLE
        binding.btnGetPremium.visibility = if (hasAnyProduct()) View.GONE else View.VISIBLE
        viewModel.refreshPremiumState()
    }

    /**
     * tabTitles has three entries, so a pager position above 2 would throw
     * ArrayIndexOutOfBoundsException in the mediator.
     */
    fun setupTabs() {
        binding.let { b ->
            TabLayoutMediator(b.tabCollection, b.pager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()

            b.pager.setCurrentItem(0)
            b.btnGetPremium.visibility = if (hasAnyProduct()) View.GONE else View.VISIBLE
        }
    }

    fun setupPager() {
        pagerAdapter = ThemePagerAdapter(this)
        with(binding.pager) {
            adapter = pagerAdapter
            setCurrentItem(0)
            registerOnPageChangeCallback(pageChangeListener)

        }

    }

    /**
     * Lazy because getString needs resources, which are only available once the activity is
     * attached.
     */
    val tabTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.tab_title_first),
            getString(R.string.tab_title_second),
            getString(R.string.tab_title_third)
        )
    }

    /**
     * Pairs with the callback and receiver registrations made in initViews, and runs before
     * super.onDestroy.
     */
    override fun onDestroy() {
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        unregisterReceiver(shortcutCreatedReceiver)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routes the up arrow to the back dispatcher, so it triggers the same interstitial
            // action as a back press.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun createBinding() = lazy { HomeTabsBinding.inflate(layoutInflater) }

    /**
     * The theme is read from the "theme_item" extra, using the typed API on T and later and a safe
     * cast before that. A missing or mistyped extra passes a null item into the view model input.
     */
    override fun createViewModel(): Lazy<ThemeDetailsViewModel> {
        return viewModels {
            val item = if (AppUtils.isAtLeastT()) {
                intent.getParcelableExtra("theme_item", ThemeItem::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("theme_item") as? ThemeItem
            }
            InputViewModelFactory(
                BaseInput.BrivaRixInput.ThemeDetailsInput(
                    application,
                    item
                )
            )
        }
    }
}
