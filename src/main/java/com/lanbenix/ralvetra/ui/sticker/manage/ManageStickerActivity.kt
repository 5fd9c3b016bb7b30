/*
 * Lists stored `StickerDb` records in a vertical list and previews a chosen one in `imgFocus`. The
 * second adapter callback also asks for confirmation and then removes that record through the view
 * model. `observeStickers` collects the view model's sticker flow, copies each emission into the
 * `stickers` list the adapter was built on and toggles the empty view. `initViews` must call
 * `setupRecycler` before `observeStickers`, because the collector uses `stickerAdapter`.
 */
package com.lanbenix.ralvetra.ui.sticker.manage

import android.widget.Toast
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseInput
import base.InputViewModelFactory
import com.lanbenix.ralvetra.base.BaseActivity
import com.lanbenix.ralvetra.data.model.StickerDb
import app.binding.StickerBinding
import app.dialog.ConfirmDialog
import app.extensions.makeToastFromResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.res.Resources2
import app.torvarix.ManageStickerViewModel
import app.torvarix.StickerAdapter
import app.views.setBottomMargin
import app.views.setTopMargin

class ManageStickerActivity: BaseActivity<StickerBinding, ManageStickerViewModel>() {
    private lateinit var stickerAdapter: StickerAdapter
    private val stickers = arrayListOf<StickerDb>()

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(Resources2.Drawable2.icBack)
        }
    }

    /**
     * Status bar icons are set dark for a light background. The insets listener pushes the toolbar
     * below the top system inset and lifts the banner above the bottom one. It returns the insets
     * unconsumed, so child views still receive them.
     */
    private fun setupWindowInsets() {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        window.decorView.setOnApplyWindowInsetsListener { _, insets ->
            binding.toolbar.setTopMargin(insets.systemWindowInsetTop)
            binding.collapsibleBanner.setBottomMargin(insets.systemWindowInsetBottom)
            insets
        }
    }

    override fun createBinding(): Lazy<StickerBinding> {
        return lazy { StickerBinding.inflate(layoutInflater) }
    }

    override fun createViewModel(): Lazy<ManageStickerViewModel> {
        return viewModels<ManageStickerViewModel> {
            InputViewModelFactory(BaseInput.StickerInput(application))
        }
    }

    private fun observeStickers() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The collection lives in `lifecycleScope`, so it is cancelled when the activity is
            // destroyed. The block has no suspension point, so each emitted list is applied in
            // full before the next one.
            viewModel.getStickers().collectLatest {
                stickers.apply {
                    clear()
                    addAll(it)
                    stickerAdapter.notifyDataSetChanged()
                    // The empty view is shown exactly when the latest emitted list has no items;
                    // otherwise it is hidden.
                    binding.llEmpty.visibility = if (isEmpty()) View.VISIBLE else View.GONE
                }
            }

        }
    }

    private fun setupRecycler() {
        // The first callback only previews the sticker. The second previews it and then asks
        // whether to delete it.
        stickerAdapter = StickerAdapter(stickers, {
            binding.imgFocus.showSticker(it)
        }, {
            binding.imgFocus.showSticker(it)
            requestDelete(it)
        })
        binding.rcSticker.adapter = stickerAdapter
        binding.rcSticker.layoutManager = LinearLayoutManager(this)
    }

    override fun initViews() {
        setupWindowInsets()
        setupToolbar()
        setupRecycler()
        observeStickers()
    }

    private fun deleteStickerFromDb(stickerDb: StickerDb) {
        // The toast is shown only when `removeSticker` invokes this callback.
        viewModel.removeSticker(stickerDb) {
            makeToastFromResource(Resources2.Text.stickerDeleted, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun requestDelete(stickerDb: StickerDb) {
        // The dialog is skipped once the activity is finishing or destroyed, so it is never
        // attached to a window that is going away.
        if (!isFinishing && !isDestroyed) {
            ConfirmDialog.create(this)
                .setTitleResId(Resources2.Text.deleteSticker)
                .setMessageResId(Resources2.Text.deleteStickerMessage)
                .setOkAction {
                    deleteStickerFromDb(stickerDb)
                }.setOkTextResId(Resources2.Text.delete)
                .show()
        }
    }
}
