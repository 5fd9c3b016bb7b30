/*
 * Hosts the shortcut install screen: a toolbar, a coin counter, an ad banner and a single
 * ShortcutInstallFragment. These sit around an InstallShortcutViewModel built from the icon
 * collection passed in the intent. initViews creates the view model before adding the fragment,
 * which looks up that same instance in the activity's store. A non-exported receiver calls the
 * view model each time a shortcut-created broadcast arrives, and it is unregistered in onDestroy.
 * Returning from the pro screen, or a completed purchase, refreshes premium state and hides the
 * banner once any product is owned.
 */
package com.lanbenix.ralvetra.ui.shortcut.install

import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import base.BaseInput
import base.InputViewModelFactory
import app.binding.BannerToolbarBinding
import app.event.AppEvent
import app.event.RxBus
import app.extensions.themeRepository
import app.extensions.observeBackgroundAndCompute
import app.res.R
import app.ralvetra.AppUtils
import ui.shortcut.install.InstallShortcutViewModel
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.model.IconCollection
import com.lanbenix.ralvetra.receiver.ShortcutCreatedReceiver
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import com.lanbenix.ralvetra.ui.purchase.GetProActivity

class InstallShortcutActivity : BaseBillingActivity<BannerToolbarBinding, InstallShortcutViewModel>() {

    /**
     * Registered in initViews and unregistered in onDestroy. Each matching broadcast calls the
     * view model once.
     */
    private val shortcutCreatedReceiver = ShortcutCreatedReceiver {
        viewModel.installNextShortcut()
    }

    /**
     * Runs whatever result the pro screen returns, so premium state, banner and discount offer are
     * rechecked even when the user backs out without buying.
     */
    private val getProLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.refreshPremiumState()
        binding.banner.visibility = if(hasAnyProduct()) { View.GONE } else { View.VISIBLE }
        showDiscountOffer()
    }

    override fun initViews() {
        super.initViews()

        registerLifecycleObserver()
        // Accessing the view model creates it before the content is set up
        viewModel

        setupToolbar()
        setupContent()
        observeCoinChanges()

        registerShortcutReceiver()
    }

    override fun onPurchaseSuccess() {
        binding.banner.visibility = if(hasAnyProduct()) { View.GONE } else { View.VISIBLE }
        viewModel.refreshPremiumState()
    }

    /**
     * The factory lambda runs only when the lazy is first read. It uses the typed
     * getParcelableExtra overload when isAtLeastT holds, and otherwise the untyped one with a safe
     * cast, so a missing or wrong-type extra gives a null collection.
     */
    override fun createViewModel(): Lazy<InstallShortcutViewModel> {
        return viewModels {
            val iconCollection = if(AppUtils.isAtLeastT()) {
                intent.getParcelableExtra(
                    "icon_collection",
                    IconCollection::class.java
                )
            } else {
                intent.getParcelableExtra<Parcelable>(
                    "icon_collection"
                ) as? IconCollection
            }
            val input = BaseInput.BrivaRixInput.InstallShortcutInput(
                application = application,
                iconCollection = iconCollection
            )

            InputViewModelFactory(input)
        }
    }

    override fun createBinding(): Lazy<BannerToolbarBinding> {
        return lazy { BannerToolbarBinding.inflate(layoutInflater) }
    }

    fun registerShortcutReceiver() {

        val filter = IntentFilter("lanbenix.ralvetra.SHORTCUT_CREATED")

        // RECEIVER_NOT_EXPORTED stops other apps from delivering this action, so only broadcasts
        // from within the app or the system reach the receiver.
        ContextCompat.registerReceiver(
            this,
            shortcutCreatedReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        unregisterReceiver(shortcutCreatedReceiver)
        super.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    private fun setupContent() {
        binding.coinBinding.coinText.text =
            themeRepository.coins.toString()
        // After recreation the fragment manager restores the fragment itself, and this check stops
        // a second copy from being added.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            val fragment = ShortcutInstallFragment.newInstance()

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit()
        }

        binding.coinFrame.setOnClickListener {
            openCoins()
        }
    }

    fun openCoins() {
        startActivity(Intent(this, CoinsActivity::class.java))
    }

    /**
     * The event's contents are not used; the count is re-read from themeRepository on each
     * CoinsChangedEvent.
     */
    private fun observeCoinChanges() {
        compositeDisposable.add(
            RxBus
                .listen(AppEvent.CoinsChangedEvent::class.java)
                .observeBackgroundAndCompute()
                .subscribe {
                    binding.coinBinding.coinText.text =
                        themeRepository.coins.toString()
                }
        )
    }

    /**
     * Started for a result so that getProLauncher's callback refreshes state when the pro screen
     * closes.
     */
    fun launchGetPro() {
        getProLauncher.launch(Intent(this, GetProActivity::class.java))
    }
}
