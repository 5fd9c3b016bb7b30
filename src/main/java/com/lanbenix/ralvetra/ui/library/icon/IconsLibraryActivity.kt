/*
 * Lists saved icon collections and lets the user delete one or open it for shortcut installation.
 * BaseActivity receives the lazily inflated binding and the view model built through
 * InputViewModelFactory with a LibraryInput. initViews then sets up the toolbar and builds the
 * adapter, and only after that starts collecting the view model's collection flow, because the
 * collector writes to the adapter. Adapter clicks split on a delete flag: a deletion passes
 * through a confirmation dialog, while a plain tap builds an IconCollection and starts
 * InstallShortcutActivity with it.
 */
package com.lanbenix.ralvetra.ui.library.icon

import android.widget.Toast
import android.content.Intent
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import app.binding.WallpaperListBinding2 as WallpaperListBinding
import app.dialog.ConfirmDialog
import app.extensions.makeToastFromResource
import app.res.Resources2
import app.views.setVisibility
import com.lanbenix.ralvetra.base.BaseActivity
import com.lanbenix.ralvetra.data.model.IconCollectionDb
import com.lanbenix.ralvetra.model.IconCollection
import com.lanbenix.ralvetra.ui.shortcut.install.InstallShortcutActivity
import library.IconCollectionAdapter
import library.IconsLibraryViewModel
import kotlinx.coroutines.flow.collectLatest
import base.BaseInput
import base.InputViewModelFactory

class IconsLibraryActivity :
    BaseActivity<WallpaperListBinding, IconsLibraryViewModel>() {

    override fun createBinding() = lazy { WallpaperListBinding.inflate(layoutInflater) }

    override fun createViewModel() = viewModels<IconsLibraryViewModel> {
        InputViewModelFactory(
            BaseInput.LibraryInput(application)
        )
    }

    /**
     * This is lateinit and is assigned in setupRecycler. Any access before that throws, so
     * observeIcons must run after setupRecycler.
     */
    private lateinit var mAdapter: IconCollectionAdapter

    override fun initViews() {
        setupToolbar()
        setupRecycler()
        observeIcons()
    }

    private fun setupRecycler() {
        mAdapter = IconCollectionAdapter(emptyList()) { icon, isDelete ->
            if (isDelete) {
                showConfirmDialog {
                    deleteCollection(icon.idCollection)
                }
            } else {
                openInstallShortcut(icon)
            }
        }
        binding.rcWallpaper.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = mAdapter
        }
    }

    private fun observeIcons() {
        lifecycleScope.launch {
            // Each emission replaces the whole adapter list and redraws every row. The first
            // emission also hides the loading view, and an empty list shows imgEmpty in place of
            // the recycler.
            viewModel.getIconCollections().collectLatest { iconCollectionDb ->
                mAdapter.data = iconCollectionDb.toList()
                mAdapter.notifyDataSetChanged()
                binding.loading.setVisibility(false)
                binding.imgEmpty.setVisibility(iconCollectionDb.isEmpty())
                binding.rcWallpaper.setVisibility(
                    iconCollectionDb.isNotEmpty()
                )
            }
        }
    }

    private fun deleteCollection(id: String) {
        viewModel.deleteIconCollection(id) {
            makeToastFromResource(Resources2.Text.collectionDeleted, Toast.LENGTH_SHORT).show()
        }
    }


    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(Resources2.Drawable2.icBack)
            title = getString(Resources2.Text.iconsLibraryTitle)
        }
    }

    private fun showConfirmDialog(yesAction: () -> Unit) {
        // A finishing or destroyed activity gets no dialog, so the delete is dropped rather than
        // shown on a window that is going away.
        if (isDestroyed || isFinishing) return
        ConfirmDialog.create(this).setCancelable(true).setTitleResId(Resources2.Text.deleteTitle)
            .setOkText(getString(Resources2.Text.deleteConfirm))
            .setOkTextResId(Resources2.Text.delete)
            .setOkAction(yesAction)
            .show()
    }

    private fun openInstallShortcut(icon: IconCollectionDb) {
        // Only the id, thumb and folder are copied from the database row, and the second and fifth
        // fields are left as empty strings.
        val iconCollection =
            IconCollection(icon.idCollection, "", icon.thumb, icon.folder, "")
        val intent = Intent(this, InstallShortcutActivity::class.java)
        intent.putExtra("icon_collection", iconCollection)
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
