/*
 * Shows a theme's wallpaper preview and lets the user unlock it, either by spending coins or by
 * watching a rewarded ad, and then apply it to the home screen, the lock screen or both. The
 * activity-scoped ThemeDetailsViewModel supplies the wallpaper file and a purchased flag. The
 * fragment caches the file and its path, and the flag decides which buttons show. Applying goes
 * through a dialog whose three actions map to mode constants. setWallpaper then unlocks the path,
 * works out a target size from WallpaperManager and writes the image on an IO coroutine before
 * opening the success screen.
 */
package app.themedetail.wallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import app.binding.WallpaperPreviewBinding
import app.extensions.themeRepository
import app.res.R
import app.ralvetra.AppUtils
import app.ralvetra.WallpaperUtils
import app.views.setVisibility
import com.lanbenix.ralvetra.data.model.WallpaperDB
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import com.lanbenix.ralvetra.ui.themedetail.ThemeDetailsActivity
import com.lanbenix.ralvetra.ui.themedetail.wallpaper.WallpaperSuccessActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import themedetail.ThemeDetailsViewModel
import java.io.File

class WallpaperFragment : BaseFragment<WallpaperPreviewBinding, ThemeDetailsViewModel>() {
    /**
     * Holds the latest non-null file from the view model; while it is still null, setWallpaper
     * shows nothing and writes nothing.
     */
    private var wallpaperFile: File? = null
    private var applyDialog: ApplyWallpaperDialog? = null
    /**
     * Stays empty until a file arrives; it is the key used for unlocking, for saving to the
     * database and for the success screen extra.
     */
    private var wallpaperPath = ""
    /**
     * Exceptions from the wallpaper job are printed and the loading view is hidden, so a failure
     * does not crash the fragment or leave the screen covered.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        // The handler can run on an IO thread, so the UI change is posted to the view, and it is
        // skipped if the view is already gone.
        view?.post {
            binding.llLoading.visibility = View.GONE
        }
    }

    override fun initBinding(): Lazy<WallpaperPreviewBinding> = lazy {
        WallpaperPreviewBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so ThemeDetailsActivity and any sibling fragments see the same
     * wallpaper and purchased state.
     */
    override fun initViewModel(): Lazy<ThemeDetailsViewModel> = activityViewModels()

    /**
     * The state may already be saved by now, so the dialog is dismissed allowing state loss, and
     * only if it is still added.
     */
    override fun onDestroy() {
        applyDialog?.run {
            if (this.isAdded) {
                dismissAllowingStateLoss()
            }
        }
        super.onDestroy()
    }

    override fun onViewReady() {
        initViews()
        bindClickListeners()
        observeWallpaper()
    }

    private fun bindClickListeners() {
        binding.btnBuy.setOnClickListener(::onBuyClick)
        binding.lyPreview.setOnClickListener(::onWatchAdClick)
        binding.btnSetWallpaper.setOnClickListener(::onSetWallpaperClick)
        binding.llLoading.setOnClickListener(::onLoadingClick)
    }

    private fun onBuyClick(v: View) {
        // The price of 50 matches the tvCoin label; for example, 120 coins become 70 and the
        // wallpaper is saved, while 40 coins open the coins screen instead.
        if (themeRepository.getCoins() >= 50) {
            with(themeRepository) {
                setCoins(getCoins() - 50)
            }
            saveWallpaper()
        } else {
            openCoins()
        }
    }

    private fun onWatchAdClick(v: View) {
        activity?.run {
            AppUtils.showRewardedAd(this) {
                // This flips the flag that the collector in observeWallpaper turns into
                // updateButtons(true).
                viewModel.purchasedState.value = true
            }
        }
    }

    private fun onSetWallpaperClick(v: View) {
        showApplyDialog()
    }

    private fun onLoadingClick(v: View) {
    }

    private fun initViews() {
        binding.llLoading.visibility = View.GONE
        binding.tvCoin.text = "50"
    }

    private fun observeWallpaper() {
        // Null emissions are ignored, so the previously cached file and path stay in use.
        viewModel.wallpaperFile.observe(viewLifecycleOwner) {
            it?.let {
                wallpaperFile = it
                Glide.with(this)
                    .load(it)
                    .placeholder(R.drawable.placeholder_wallpaper)
                    .into(binding.imgWallpaper)
                wallpaperPath = it.path
            }
        }
        // Collects on IO but switches to Main for view work, and stops when the view lifecycle
        // ends.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.purchasedState.collectLatest {
                withContext(Dispatchers.Main) {
                    updateButtons(it)
                }
            }
        }
    }

    private fun closeThemeDetails() {
        (activity as? ThemeDetailsActivity)?.showGetAllDialog()
    }

    private fun openSuccessScreen() {
        val intent = Intent(requireContext(), WallpaperSuccessActivity::class.java)
        intent.putExtra("key_path_wallpaper", wallpaperPath)
        startActivity(intent)
    }

    private fun setWallpaper(mode: Int) {
        activity?.run {
            // Runs before the null and existence checks, so the path is unlocked even when no file
            // gets written.
            unlockSelectedWallpaper()
            val screenWidth = resources.displayMetrics.widthPixels
            val screenHeight = resources.displayMetrics.heightPixels
            val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(applicationContext)
            // Suggests the screen size, then reads back whatever desired size the manager now
            // reports.
            wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight)
            var desiredMinimumWidth = wallpaperManager.desiredMinimumWidth
            var desiredMinimumHeight = wallpaperManager.desiredMinimumHeight

            // Fall back to the screen size when no usable desired size is reported
            if (desiredMinimumWidth <= 0 || desiredMinimumHeight <= 0) {
                desiredMinimumWidth = screenWidth
                desiredMinimumHeight = screenHeight
            }
            wallpaperFile?.run {
                if (this@run.exists() == false) {
                    // A non-local return out of setWallpaper, so the loading view is never shown
                    // for a missing file.
                    return
                }
                binding.llLoading.visibility = View.VISIBLE
                // Here lifecycleScope resolves to the activity's scope, because File has none, so
                // the job can outlive this fragment's view.
                lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
                    WallpaperUtils.setWallpaper(
                        requireContext(),
                        this@run,
                        mode,
                        desiredMinimumWidth,
                        desiredMinimumHeight
                    ) {
                        binding.llLoading.visibility = View.GONE
                        openSuccessScreen()
                    }
                }
            }
        }
    }

    private fun showApplyDialog() {
        // A fresh dialog is created on every tap, and the reference is overwritten, so onDestroy
        // dismisses only the latest one.
        applyDialog = ApplyWallpaperDialog.newInstance()
        applyDialog?.run {
            setListener(object : ApplyWallpaperDialog.ApplyWallpaperListener {
                override fun onFirstAction() {
                    setWallpaper(MODE_SET_BOTH)
                }

                override fun onSecondAction() {
                    setWallpaper(MODE_SET_HOME)
                }

                override fun onThirdAction() {
                    setWallpaper(MODE_SET_LOCK)
                }

            })
            show(this@WallpaperFragment.childFragmentManager, "ApplyWallpaperDialog")
        }
    }

    private fun openCoins() {
        startActivity(Intent(context, CoinsActivity::class.java))
    }

    private fun saveWallpaper() {
        viewModel.addWallpaperDb(WallpaperDB(path = wallpaperPath))
    }

    /**
     * Once purchased, the buy and ad controls hide, the set button shows, and the preview tap that
     * starts an ad is disabled.
     */
    private fun updateButtons(isPurchased: Boolean) {
        val wallpaperImage = binding.imgWallpaper
        binding.llWatchAd.setVisibility(!isPurchased)
        binding.btnBuy.setVisibility(!isPurchased)
        binding.btnSetWallpaper.setVisibility(isPurchased)
        binding.lyPreview.isEnabled = !isPurchased
    }

    private fun unlockSelectedWallpaper() {
        viewModel.unlockWallpaper(wallpaperPath)
    }

    companion object {
        /**
         * These values are passed unchanged to WallpaperUtils.setWallpaper as the target mode.
         */
        const val MODE_SET_BOTH = 2
        const val MODE_SET_HOME = 0
        const val MODE_SET_LOCK = 1

        fun newInstance(): WallpaperFragment = WallpaperFragment()
    }
}
