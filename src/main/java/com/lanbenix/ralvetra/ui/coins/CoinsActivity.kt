/*
 * A coin shop screen that shows the user's coin balance and offers coins in three ways: a
 * once-a-day gift, rewarded video ads, and in-app coin packs sold through billing. initViews shows
 * the loading state and wires up the views. When billing becomes ready, loadProducts builds the
 * pack list from the product details and hands it to the adapter. Tapping a pack starts the
 * purchase flow, and handlePurchase turns each purchase into coins, adds them to the balance in
 * themeRepository and consumes the purchase. The balance label is refreshed through the
 * CoinsChangedEvent subscription. An entry without a product opens the Get Pro screen, and the
 * result of that screen decides between removing the placeholder entry and showing a discount
 * offer.
 */
package com.lanbenix.ralvetra.ui.coins

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ralvetra.AppUtils
import app.billing.PurchaseCache
import app.billing.SingleLiveEvent
import app.valretec.ValreTecAdapter
import app.valretec.ValreTecViewModel
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.lanbenix.adsmodule.AdsManager
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.model.ValreTec
import com.lanbenix.ralvetra.ui.purchase.GetProActivity
import app.event.AppEvent
import app.event.RxBus
import app.binding.CoinShopBinding
import app.dialog.AdDialog
import app.extensions.formatDateUs
import app.extensions.themeRepository
import app.extensions.observeBackgroundAndCompute
import app.extensions.setBackPressedAction
import app.extensions.showInterstitialAdToFinish
import app.billing2.BillingManager
import ralvetra.R
import base.InputViewModelFactory
import base.BaseInput
import app.views.setBackgroundTint
import app.views.setVisibility
import java.util.Date

class CoinsActivity : BaseBillingActivity<CoinShopBinding, ValreTecViewModel>() {

    lateinit var mAdapter: ValreTecAdapter
    /**
     * True shows the loading bar and makes the scroll container INVISIBLE, so its layout space is
     * kept. It is posted true in initViews and false in onBillingReady or onBillingError.
     */
    val loadingState = SingleLiveEvent<Boolean>()

    /**
     * Rebuilt from scratch on each product-details emission. When hasAnyProduct is false, its last
     * entry is the free-coin placeholder, and removePlaceholderCoins depends on that.
     */
    var coinBonuses = arrayListOf<ValreTec>()

    /**
     * Worked out once when the activity is created, as an MM-dd-yyyy string. If the screen stays
     * open past midnight, it keeps comparing against the earlier day.
     */
    val today = Date(System.currentTimeMillis()).formatDateUs("MM-dd-yyyy")

    // Result of the Get Pro screen
    private val billingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs when the user comes back from Get Pro. If a product is now owned, the
            // placeholder entry is dropped; otherwise the discount offer is shown.
            if (hasAnyProduct()) {
                removePlaceholderCoins()
            } else {
                showDiscountOffer()
            }
        }

    override fun initViews() {
        super.initViews()
        AdsManager.getInstance().initBanner(this, true)
        loadingState.postValue(true)
        registerLifecycleObserver()
        setupRecyclerView()
        setupClickListeners()
        observeEvents()
    }

    fun setupClickListeners() {
        with(binding) {
            giftButton.setOnClickListener {
                // The gift can be claimed once per calendar day. If the stored string differs from
                // today, 30 coins are added and today is saved, so a second tap on the same day
                // does nothing.
                if (themeRepository.lastCoinDate != today) {
                    addCoins(30)
                    themeRepository.lastCoinDate = today
                    showCoinReward(30)
                    // Greys out the gift text right away. setupRecyclerView applies the same tint
                    // on later visits on the same day.
                    giftText.setBackgroundTint(ContextCompat.getColor(this@CoinsActivity, R.color.disabled))
                }
            }
            watchVideoButton.setOnClickListener { showRewardedAd() }
            shopContainer.setOnClickListener { showRewardedAd() }
        }
    }

    override fun createBinding() = lazy { CoinShopBinding.inflate(layoutInflater) }

    override fun createViewModel() = viewModels<ValreTecViewModel> {
        InputViewModelFactory(BaseInput.ApplicationInput(application))
    }

    fun setupRecyclerView() {
        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.backIcon)

            binding.coinLayout.coinText.text = themeRepository.coins.toString()

            // Starts empty; loadProducts fills it once billing is ready.
            mAdapter = ValreTecAdapter(emptyList()) { valreTec ->
                val product = valreTec.product
                if (product != null) {
                    acquireProduct(product)
                } else {
                    // Entries without a product open the Get Pro screen
                    billingLauncher.launch(Intent(this@CoinsActivity, GetProActivity::class.java))
                }
            }
            bonusList.layoutManager = LinearLayoutManager(this@CoinsActivity)
            bonusList.adapter = mAdapter

            if (themeRepository.lastCoinDate == today) {
                giftText.setBackgroundTint(ContextCompat.getColor(this@CoinsActivity, R.color.disabled))
            }
        }
    }

    fun observeEvents() {
        compositeDisposable.addAll(
            RxBus.listen(AppEvent.CoinsChangedEvent::class.java).observeBackgroundAndCompute().subscribe {
                binding.coinLayout.coinText.text = themeRepository.coins.toString()
            }
        )
        observeLoading()
        // Leaving the screen by back goes through the interstitial ad helper instead of finishing
        // directly.
        setBackPressedAction {
            showInterstitialAdToFinish()
        }
    }

    fun observeLoading() {
        loadingState.observe(this) {
            with(binding) {
                loadingBar.setVisibility(it)
                scrollContainer.setVisibility(!it, View.INVISIBLE)
            }
        }
    }

    /**
     * Hides the loading state, starts observing product details, and hides the video button when
     * the user owns a product.
     */
    override fun onBillingReady() {
        loadingState.postValue(false)
        loadProducts()
        binding.watchVideoButton.isVisible = !hasAnyProduct()
        super.onBillingReady()
    }

    private fun acquireProduct(product2: ProductDetails?) {
        product2?.let {
            launchPurchaseFlow(it, object : BillingManager.PurchaseCallback {
                override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
                    if (purchases != null) {
                        for (purchase in purchases) {
                            handlePurchase(purchase)
                        }
                    }
                }

                override fun onCancelled() {
                }
            })
        }
    }

    fun handlePurchase(purchase: Purchase?) {
        purchase?.let {
            // Coins come from the first product id times the quantity. For example, coin_1500 with
            // quantity 2 gives 3000. An id not known to getCoinAmount gives 0, but the purchase is
            // still consumed.
            val coinsGot = getCoinAmount(purchase.products[0]) * purchase.quantity
            addCoins(coinsGot)
            showCoinReward(coinsGot)
            // Consuming the purchase lets the same pack be bought again.
            consumePurchase(purchase)
        }
    }

    fun loadProducts() {
        observeProductDetails().observe(this@CoinsActivity) {
            // Each billing ready adds an observer; each one fills the list afresh.
            coinBonuses.clear()
            it["coin_700"]?.let { product ->
                coinBonuses.add(
                    ValreTec(
                        getProductPrice(product),
                        getString(R.string.coins700Label),
                        PurchaseCache.getInstance().getProductDetail("coin_700")
                    )
                )
            }
            it["coin_1500"]?.let { product ->
                coinBonuses.add(
                    ValreTec(
                        getProductPrice(product),
                        getString(R.string.coins1500Label),
                        PurchaseCache.getInstance().getProductDetail("coin_1500")
                    )
                )
            }
            it["coin_2500"]?.let { product ->
                coinBonuses.add(
                    ValreTec(
                        getProductPrice(product),
                        getString(R.string.coins2500Label),
                        PurchaseCache.getInstance().getProductDetail("coin_2500")
                    )
                )
            }
            it["coin_5000"]?.let { product ->
                coinBonuses.add(
                    ValreTec(
                        getProductPrice(product),
                        getString(R.string.coins5000Label),
                        PurchaseCache.getInstance().getProductDetail("coin_5000")
                    )
                )
            }

            // The placeholder has a null product, so tapping it opens the Get Pro screen. It is
            // added after every pack, which keeps it last.
            if (!hasAnyProduct()) {
                coinBonuses.add(
                    ValreTec(
                        getString(R.string.freeCoinTitle),
                        getString(R.string.freeCoinSubtitle),
                        null
                    )
                )
            }
            // The whole list is replaced and redrawn, not updated item by item.
            mAdapter.coinBonuses = coinBonuses
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onPurchaseSuccess() {
        if(hasAnyProduct()) {
            removePlaceholderCoins()
        }
    }

    fun removePlaceholderCoins() {
        // Drops the last entry, where loadProducts puts the placeholder when it adds one.
        coinBonuses.removeAt(coinBonuses.size - 1)
        mAdapter.coinBonuses = coinBonuses
        mAdapter.notifyDataSetChanged()
    }

    fun getCoinAmount(id: String): Int {
        // The ids here match the product keys read in loadProducts. Any other id maps to 0 coins.
        return when (id) {
            "coin_700" -> 700
            "coin_1500" -> 1500
            "coin_2500" -> 2500
            "coin_5000" -> 5000
            else -> 0

        }
    }

    fun addCoins(coins: Int) {
        val repo = themeRepository
        // Only the stored total changes here; the visible label is updated by the
        // CoinsChangedEvent subscription in observeEvents.
        repo.coins += coins
    }

    fun showCoinReward(coins: Int, warning: Boolean = false) {
        AdDialog.create(this).setCancelable(true).apply {
            // No caller here passes warning, so rewards always go through showError(coins).
            if (warning) showWarning(coins) else showError(coins)
        }.show()
    }

    fun showRewardedAd() {
        // The dialog cannot be cancelled and offers 45 coins. The coins are credited only inside
        // the rewarded-ad callback, so closing the ad early credits nothing.
        AdDialog.create(this).setCancelable(false).showAd(45) {
            AppUtils.showRewardedAd(this) {
                addCoins(45)
                showCoinReward(45)
            }
        }.show()
    }

    /**
     * Ends the loading state, shows a blocking dialog, and registers the lifecycle observer again,
     * as initViews does.
     */
    override fun onBillingError(error: Int, message: String) {
        super.onBillingError(error, message)
        loadingState.postValue(false)
        showErrorDialog()
        registerLifecycleObserver()
    }

    private fun showErrorDialog() {
        val builder =
            AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert).setCancelable(false)
        builder.setTitle(R.string.errorTitle).setMessage(R.string.pay_fail_description)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                with(binding) {
                    // Once the user acknowledges the failure, the shop container and the pack list
                    // are hidden and only the balance and the gift remain.
                    shopContainer.isVisible = false
                    bonusList.isVisible = false
                }
            }.create().show()
    }

    override fun onDestroy() {
        // Clears the RxBus subscription before the activity is torn down.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow goes through the back dispatcher, so it uses the same
                // interstitial-ad exit as the system back action.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
