/*
 * Shows a four-column grid of stickers taken from the view model's state and sends a tapped
 * sticker to a configuration screen, whose result can open a success screen. The `stickers` list
 * is shared: the adapter is built on it, and the state observer refills it in place. `initViews`
 * must run `setupRecycler` before `observeState`, because the observer calls
 * `notifyDataSetChanged` on `stickerAdapter`. Control flows from a tap to `startConfig`, then
 * `activityLauncher`, then `onAddResult`, and then to `AddSuccessActivity` when a `StickerDb`
 * comes back under "sticker".
 */
package com.lanbenix.ralvetra.ui.sticker.list

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseInput
import base.InputViewModelFactory
import com.lanbenix.ralvetra.base.BaseActivity
import com.lanbenix.ralvetra.data.model.StickerDb
import com.lanbenix.ralvetra.model.BaseState
import com.lanbenix.ralvetra.model.Sticker
import com.lanbenix.ralvetra.ui.howtouse.sticker.HowToSetUpStickerActivity
import com.lanbenix.ralvetra.ui.sticker.config.ConfigStickerActivity
import com.lanbenix.ralvetra.ui.sticker.success.AddSuccessActivity
import app.binding.StickerListBinding
import app.res.Resources2
import app.sticker.StickerAdapter
import app.sticker.StickerListViewModel
import app.ralvetra.AppUtils
import app.ralvetra.StickerOverlayUtils

class ListStickerActivity: BaseActivity<StickerListBinding, StickerListViewModel>() {
    /**
     * This is registered as a field initializer because result callbacks must be registered before
     * the activity starts. `startConfig` launches it, and every result arrives in `onAddResult`.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onAddResult)
    private val stickers = arrayListOf<Sticker>()
    private lateinit var stickerAdapter: StickerAdapter

    /**
     * Only a `RESULT_OK` result whose data holds a `StickerDb` under "sticker" opens the success
     * screen. A cancelled result, missing data or a parcelable of another type does nothing.
     */
    private fun onAddResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // On Android 13 and later the typed overload is used. Older versions use the
                // untyped call with a safe cast, so a different parcelable type gives null instead
                // of a `ClassCastException`.
                val sticker = if (AppUtils.isAtLeastT()) {
                    it.getParcelableExtra("sticker", StickerDb::class.java)
                } else {
                    @Suppress("DEPRECATION") it.getParcelableExtra<Parcelable>("sticker") as? StickerDb
                }
                if (sticker != null) {
                    startActivity(Intent(this, AddSuccessActivity::class.java).apply {
                        putExtra("sticker", sticker)
                    })
                }
            }

        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(Resources2.Drawable2.icBack)
        }
    }

    override fun createBinding(): Lazy<StickerListBinding> {
        return lazy { StickerListBinding.inflate(layoutInflater) }
    }

    override fun createViewModel(): Lazy<StickerListViewModel> {
        return viewModels<StickerListViewModel> {
            InputViewModelFactory(BaseInput.StickerInput(application))
        }
    }

    /**
     * Only a `Success` state with non-null data replaces the list. `Loading`, `Queuing` and other
     * states keep the last list. Both visibility calls below run for every state, so each
     * indicator is hidden again once the state moves on.
     */
    private fun observeState() = viewModel.state.observe(this) {
        if (it is BaseState.Success) {
            it.data.apply {
                if (this != null) {
                    // Clearing and refilling the list in place keeps the instance that
                    // `stickerAdapter` was constructed with. Assigning a new list would leave the
                    // adapter showing the old one.
                    stickers.clear()
                    stickers.addAll(this)
                    stickerAdapter.notifyDataSetChanged()
                }
            }
        }
        showQueuing(it is BaseState.Queuing)
        showLoading(it is BaseState.Loading)
    }

    private fun setupRecycler() {
        stickerAdapter = StickerAdapter(stickers) {
            startConfig(it)
        }
        binding.rcSticker.adapter = stickerAdapter
        binding.rcSticker.layoutManager = GridLayoutManager(this, 4)
    }

    override fun initViews() {
        setupToolbar()
        setupRecycler()
        observeState()
        StickerOverlayUtils.getStickers(windowManager)
    }

    private fun showLoading(isLoading: Boolean) {
        // Loading and the grid swap visibility, so any non-`Loading` state shows the grid again.
        binding.pgLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.rcSticker.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    private fun openHowToSetUp() {
        startActivity(Intent(this, HowToSetUpStickerActivity::class.java))
    }

    private fun showQueuing(queuing: Boolean) {
        binding.noInternet.root.visibility = if (queuing) View.VISIBLE else View.GONE
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(Resources2.Animation.menuListSticker, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both handled items still fall through to the superclass, so the returned value comes from
     * `super` and not from this method.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
            Resources2.StringRes.actionHowToUse -> {
                openHowToSetUp()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The tapped sticker travels under the key "sticker", the same key `onAddResult` reads from
     * the result.
     */
    private fun startConfig(sticker: Sticker) {
        val intent = Intent(this, ConfigStickerActivity::class.java)
        intent.putExtra("sticker", sticker)
        activityLauncher.launch(intent)
    }
}
