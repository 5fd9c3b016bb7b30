/*
 * Previews a theme and lets the user download it, then opens its detail screen. The theme item is
 * read from the "theme_item" extra twice: once for the view model factory and once in initViews,
 * which binds the views only when that extra is present. A download tap either opens details at
 * once, enqueues a download in the view model, or shows an offline toast. Enqueueing also stores a
 * one-shot onComplete callback that the status observer runs when the status becomes Downloaded.
 * Showing the info dialog hides the more and close buttons, and onDismissed shows them again.
 */
package com.lanbenix.ralvetra.ui.themedetail.download

import android.widget.Toast
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.lanbenix.ralvetra.base.BaseActivity
import com.lanbenix.ralvetra.model.DownloadStatus
import com.lanbenix.ralvetra.model.ThemeItem
import com.lanbenix.ralvetra.ui.themedetail.ThemeDetailsActivity
import com.bumptech.glide.Glide
import app.binding.DownloadDialogBinding
import app.dialog.ThemeInfoDialog
import app.extensions.isNetworkConnected
import app.extensions.makeToastFromResource
import app.extensions.setBackPressedAction
import app.extensions.showInterstitialAdToFinish
import base.BaseInput
import base.InputViewModelFactory
import res.R
import app.themes.ThemeUtils
import app.ralvetra.AppUtils
import app.ralvetra.ThemeStorageRefs
import ui.themedetail.download.DownloadThemeViewModel

class DownloadThemeActivity : BaseActivity<DownloadDialogBinding, DownloadThemeViewModel>(),
    ThemeInfoDialog.ThemeInfoDialogListener {

    private var themeInfoDialog: ThemeInfoDialog? = null
    private var themeItem: ThemeItem? = null
    /**
     * Pending action for the next Downloaded status; it stays a no-op until a download is
     * requested.
     */
    private var onComplete: (() -> Unit) = {}

    override fun createBinding(): Lazy<DownloadDialogBinding> = lazy {
        DownloadDialogBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): Lazy<DownloadThemeViewModel> {
        // The factory lambda runs when the view model is first accessed; the item passed in is
        // null if the extra is absent or of another type.
        return viewModels {
            val item = if (AppUtils.isAtLeastT()) {
                intent.getParcelableExtra("theme_item", ThemeItem::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("theme_item") as? ThemeItem
            }
            InputViewModelFactory(BaseInput.DownloadThemeInput(application, item))
        }
    }

    override fun initViews() {
        setupStatusBar()
        // Without the extra the screen gets only the status bar setup: no thumbnail, click
        // listeners or observers.
        if (intent.hasExtra("theme_item")) {
            themeItem = if (AppUtils.isAtLeastT()) {
                intent.getParcelableExtra("theme_item", ThemeItem::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("theme_item") as? ThemeItem
            }
            loadThumbnail()
            bindClickListeners()
            observeViewModel()
        }
    }

    override fun onDismissed() {
        binding.btnMore.visibility = View.VISIBLE
        binding.btnClose.visibility = View.VISIBLE
    }

    /**
     * Lets the layout extend under a transparent status bar.
     */
    fun setupStatusBar() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }

    private fun loadThumbnail() = with(binding) {
        // The button starts as Open or Download depending on whether the theme is already on disk.
        updateDownloadButton(ThemeUtils.isThemeDownloaded(this@DownloadThemeActivity, themeItem))
        themeItem?.let {
            val downloadedImageFile = it.run {
                // The cached thumbnail path is folder/thumbnail, e.g. folder "neon" and thumbnail
                // "a.png" give "neon/a.png".
                AppUtils.resolveCachedFile(this@DownloadThemeActivity, "${this.folder}/${this.thumbnail}")
            }
            if (downloadedImageFile.exists()) {
                Glide.with(this@DownloadThemeActivity).load(downloadedImageFile)
                    .placeholder(R.drawable.img_placeholder)
                    .into(imgPreview)
            } else {
                // With no cached copy, Glide loads the thumbnail from the theme's storage
                // reference.
                Glide.with(this@DownloadThemeActivity).load(ThemeStorageRefs.getThemeItemRef(it))
                    .placeholder(R.drawable.img_placeholder)
                    .into(imgPreview)
            }
        }

    }

    private fun bindClickListeners() {
        binding.apply {
            btnMore.setOnClickListener { showInfoDialog() }
            btnClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            btnDownload.setOnClickListener {
                if (ThemeUtils.isThemeDownloaded(this@DownloadThemeActivity, themeItem)) {
                    openThemeDetails()
                } else if (this@DownloadThemeActivity.isNetworkConnected) {
                    viewModel.enqueueDownload()
                    // Armed after enqueueing so the details screen opens once the observer reports
                    // Downloaded.
                    onComplete = {
                        openThemeDetails()
                    }
                } else {
                    this@DownloadThemeActivity.makeToastFromResource(R.string.offline_message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Back presses show an interstitial ad before the activity finishes.
        setBackPressedAction { showInterstitialAdToFinish() }
    }


    private fun observeViewModel() = with(binding) {
        viewModel.getDownloadStatus().observe(this@DownloadThemeActivity) { downloadStatus ->
            when (downloadStatus) {
                DownloadStatus.Downloaded -> {
                    // The default argument true switches the label to Open with the check icon.
                    updateDownloadButton()
                    onComplete.invoke()
                    // Cleared after use so one request opens the details screen at most once.
                    onComplete = {}
                }

                DownloadStatus.DownloadFailed -> {
                    updateDownloadButton(false)
                }

                else -> {}
            }
            // While downloading, the label is hidden, the percentage is shown and the button is
            // disabled, so repeated taps cannot enqueue again.
            tvDownload.isVisible = downloadStatus != DownloadStatus.Downloading
            tvDownloadProgress.isVisible = downloadStatus == DownloadStatus.Downloading
            btnDownload.isEnabled = downloadStatus != DownloadStatus.Downloading
        }

        viewModel.getProgress().observe(this@DownloadThemeActivity) {
            // The progress value is shown with a percent sign, e.g. 42 becomes "42%".
            binding.tvDownloadProgress.text = "$it%"
        }
    }

    fun showInfoDialog() {
        with(binding) {
            themeItem?.let {
                // A fresh dialog is created from the current item each time; the field keeps the
                // last one so the isAdded check and later calls can reach it.
                themeInfoDialog = ThemeInfoDialog.create(it)
            }
            themeInfoDialog?.let { dialog ->
                if (!dialog.isAdded) {
                    dialog.show(supportFragmentManager, "ThemeInfoDialog")
                    // These stay hidden until the dialog reports dismissal through onDismissed.
                    btnMore.visibility = View.GONE
                    btnClose.visibility = View.GONE
                }
            }
        }
    }

    /**
     * true shows Open with a check icon, false shows Download with a download icon.
     */
    private fun updateDownloadButton(downloaded: Boolean = true) {
        binding.apply {
            if (downloaded) {
                tvDownload.text = getString(R.string.open)
                tvDownload.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_check_circle,
                    0
                )
            } else {
                tvDownload.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_download_white,
                    0
                )
                tvDownload.text = getString(R.string.download)
            }
        }
    }

    private fun openThemeDetails() {
        themeItem?.let { th ->
            viewModel.saveTheme(th.id) {
                val intent = Intent(this@DownloadThemeActivity, ThemeDetailsActivity::class.java)
                intent.putExtra("theme_item", themeItem)
                startActivity(intent)
            }
        }
    }

}
