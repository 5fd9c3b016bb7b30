/*
 * Shows the saved wallpaper library in a two-column grid and lets the user remove an entry or
 * apply it as the home, lock or both wallpapers. initViews sets up the toolbar and the adapter
 * before it starts collecting the view model's wallpaper flow, so the adapter exists when the
 * first list arrives. Each list that arrives hides the spinner and shows either the grid or the
 * empty image. Tapping an entry opens a single ApplyWallpaperDialog whose three actions call
 * applyWallpaper with a mode. That call passes the file to WallpaperUtils.setWallpaper on the IO
 * dispatcher behind a loading overlay and opens the success screen when it completes.
 */
package com.lanbenix.ralvetra.ui.library.wallpaper

import android.widget.Toast
import app.themedetail.wallpaper.WallpaperFragment
import kotlinx.coroutines.Dispatchers
import android.app.WallpaperManager
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.themedetail.wallpaper.ApplyWallpaperDialog
import com.lanbenix.ralvetra.base.BaseActivity
import com.lanbenix.ralvetra.data.model.WallpaperDB
import com.lanbenix.ralvetra.ui.themedetail.wallpaper.WallpaperSuccessActivity
import app.binding.WallpaperListBinding2 as WallpaperListBinding
import app.dialog.ConfirmDialog
import app.extensions.makeToastFromResource
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import res.R
import app.ralvetra.WallpaperUtils
import base.BaseInput
import base.InputViewModelFactory
import wallpaperlibrary.WallpaperAdapter
import wallpaperlibrary.WallpaperLibraryViewModel

class WallpaperLibraryActivity :
    BaseActivity<WallpaperListBinding, WallpaperLibraryViewModel>() {

    /**
     * Added to the apply coroutine's context, so an exception rethrown there ends in this
     * handler's stack-trace print.
     */
    private val coroutineErrorHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key)

    /**
     * Created in setupRecycler and read by observeWallpapers, so setupRecycler must run first,
     * which is the order initViews uses.
     */
    private lateinit var wallpaperAdapter: WallpaperAdapter

    /**
     * Kept so that showApplyDialog can refuse a second dialog while one is added, and so that
     * onDestroy can dismiss it.
     */
    private var applyWallpaperDialog: ApplyWallpaperDialog? = null

    override fun createBinding() = lazy {
        WallpaperListBinding.inflate(layoutInflater)
    }

    /**
     * The factory builds the view model from a LibraryInput holding the application, and the view
     * model store keeps it across configuration changes.
     */
    override fun createViewModel() =
        ViewModelLazy(WallpaperLibraryViewModel::class, {
            viewModelStore
        }, {
            InputViewModelFactory(BaseInput.LibraryInput(application))
        }, {
            defaultViewModelCreationExtras
        })

    override fun initViews() {
        setupToolbar()
        setupRecycler()
        observeWallpapers()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    private fun setupRecycler() {
        binding.apply {
            // llLoading is the overlay shown while a wallpaper is being applied, separate from the
            // loading spinner shown until the first list arrives.
            llLoading.visibility = View.GONE
            loading.visibility = View.VISIBLE
            imgEmpty.visibility = View.GONE

            // The delete button (isDelete) asks for confirmation before the wallpaper leaves the
            // library; a tap on the wallpaper opens the apply dialog for that path.
            wallpaperAdapter = WallpaperAdapter(emptyList()) { item, isDelete ->
                if (isDelete) {
                    showConfirmDialog {
                        processWallpaper(item)
                    }
                } else {
                    showApplyDialog(item.path)
                }
            }
            rcWallpaper.layoutManager =
                GridLayoutManager(root.context, 2)
            rcWallpaper.adapter = wallpaperAdapter
        }
    }

    private fun observeWallpapers() {
        lifecycleScope.launch {
            // collectLatest cancels an unfinished block when a newer list is emitted, and every
            // emission redraws the whole adapter through notifyDataSetChanged.
            viewModel.getWallpapers().collectLatest { list ->
                wallpaperAdapter.setData(list.toList())
                wallpaperAdapter.notifyDataSetChanged()
                binding.apply {
                    loading.visibility = View.GONE
                    // An empty list hides the grid and shows imgEmpty, and a list with any entry
                    // does the reverse.
                    rcWallpaper.visibility =
                        if (list.isNotEmpty()) View.VISIBLE else View.GONE
                    imgEmpty.visibility =
                        if (list.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun processWallpaper(item: WallpaperDB) {
        // The toast appears only when the view model calls back this lambda.
        viewModel.processWallpaper(item.path) {
            makeToastFromResource(
                R.string.toast_wallpaper_done,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun openSuccess(path: String) {
        startActivity(
            Intent(
                this,
                WallpaperSuccessActivity::class.java
            ).apply {
                // The path travels under this literal key, so the receiving screen has to read the
                // same string.
                putExtra(
                    "key_path_wallpaper", path
                )
            }
        )
    }

    private fun applyWallpaper(mode: Int, path: String) {
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        val wm = WallpaperManager.getInstance(this)
        // Asks the manager for a wallpaper the size of the screen; the desired minimum it then
        // reports is what setWallpaper receives, for example 1080 by 2400 on such a screen unless
        // the system picks other values.
        wm.suggestDesiredDimensions(screenWidth, screenHeight)

        var desiredWidth = wm.desiredMinimumWidth
        var desiredHeight = wm.desiredMinimumHeight
        // Fall back to the screen size when the manager reports no usable size
        if (desiredWidth <= 0 || desiredHeight <= 0) {
            desiredWidth = screenWidth
            desiredHeight = screenHeight
        }

        // A missing file is ignored silently, with no overlay, no toast and no success screen.
        val file = File(path)
        if (file.exists()) {
            // The overlay is shown before launching and hidden in the completion callback, or when
            // setting the wallpaper fails.
            binding.llLoading.visibility = View.VISIBLE
            // Runs on the IO dispatcher to keep the file work off the main thread, and the handler
            // added here receives whatever the catch block rethrows.
            lifecycleScope.launch(Dispatchers.IO + coroutineErrorHandler) {
                try {
                    WallpaperUtils.setWallpaper(
                        this@WallpaperLibraryActivity,
                        file,
                        mode,
                        desiredWidth,
                        desiredHeight
                    ) {
                        binding.llLoading.visibility = View.GONE
                        openSuccess(path)
                    }
                } catch (e: Exception) {
                    // Views must be changed on the main thread, so the overlay is hidden there
                    // before the exception is rethrown.
                    withContext(Dispatchers.Main) {
                        binding.llLoading.visibility = View.GONE
                    }
                    throw e
                }
            }
        }
    }

    private fun showConfirmDialog(onPositiveClick: () -> Unit) {
        // Skips the dialog once the activity is finishing or already destroyed.
        if (isDestroyed || isFinishing)
            return
        ConfirmDialog.create(this)
            .setCancelable(true)
            .setTitleResId(R.string.confirm_title)
            .setMessageResId(R.string.confirm_message)
            .setOkText(getString(R.string.confirm_ok))
            .setOkAction(onPositiveClick)
            .show()
    }

    private fun showApplyDialog(path: String) {
        // Only one apply dialog is shown at a time, so a second tap while one is added does
        // nothing.
        if (applyWallpaperDialog != null && applyWallpaperDialog?.isAdded == true) {
            return
        }

        applyWallpaperDialog = ApplyWallpaperDialog.newInstance()
        applyWallpaperDialog?.run {
            setListener(object : ApplyWallpaperDialog.ApplyWallpaperListener {
                // The first action sets both screens, the second only home and the third only
                // lock, and each uses the path captured when the dialog was opened.
                override fun onFirstAction() {
                    applyWallpaper(WallpaperFragment.MODE_SET_BOTH, path)
                }

                override fun onSecondAction() {
                    applyWallpaper(WallpaperFragment.MODE_SET_HOME, path)
                }

                override fun onThirdAction() {
                    applyWallpaper(WallpaperFragment.MODE_SET_LOCK, path)
                }

            })
            show(supportFragmentManager, "ApplyWallpaperDialog")
        }
    }

    override fun onDestroy() {
        // Dismisses while allowing state loss because onDestroy can run after the activity's state
        // has been saved.
        if (applyWallpaperDialog != null && applyWallpaperDialog?.isAdded == true) {
            applyWallpaperDialog?.dismissAllowingStateLoss()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts like the back button.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
