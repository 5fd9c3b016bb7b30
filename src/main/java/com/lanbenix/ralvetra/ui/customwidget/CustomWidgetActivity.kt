/*
 * An editor screen where the user builds a photo widget of one size and returns it to the caller.
 * Photos come from the system picker through a crop screen, or from cached previews of existing
 * widgets. The user also sets text, color, font, gravity, frame and change interval.
 * readIntentExtras runs before the toolbar, preview and adapters are set up, because they all read
 * widgetSize. The adapters are created before observeViewModel, whose observers mirror each
 * view-model state onto the preview and the lateinit adapters. Saving stays hidden until premium
 * is unlocked by a rewarded ad, 50 coins or a purchase.
 */
package com.lanbenix.ralvetra.ui.customwidget

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.picker.adapter.ColorAdapter
import app.picker.adapter.FontAdapter
import app.picker.adapter.FrameAdapter
import app.picker.adapter.PhotoAdapter
import app.picker.adapter.SelectedWidgetAdapter
import app.widget.picker.AllPhotoBottomSheet
import app.widget.picker.PhotoChangeIntervalBottomSheet
import app.event.RxBus
import app.event.AppEvent
import com.lanbenix.adsmodule.AdsManager
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.WidgetCollection
import com.lanbenix.ralvetra.model.widget.PhotoFrame
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.model.widget.getFile
import com.lanbenix.ralvetra.model.widget.getRatio
import com.lanbenix.ralvetra.model.widget.getWidgetSize
import com.lanbenix.ralvetra.model.widget.toInt
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import com.lanbenix.ralvetra.ui.crop.CropActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.canhub.cropper.CropImageOptions
import com.google.android.material.slider.Slider
import app.binding.PhotoWidgetEditorBinding
import app.dialog.ConfirmDialog
import app.dialog.InputDialog
import app.extensions.DensityUtils
import app.extensions.themeRepository
import app.extensions.makeToast
import app.extensions.observeBackgroundAndCompute
import app.extensions.recycleSafely
import app.extensions.setBackPressedAction
import app.extensions.showInterstitialAdToFinish
import base.BaseInput
import base.InputViewModelFactory
import app.widget.TextGravity
import com.lanbenix.ralvetra.model.LocalPhoto
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralvetra.R
import app.ralvetra.AppUtils
import app.ralvetra.StringUtils
import app.ralvetra.ThemeStorageRefs
import app.ralvetra.BitmapLoader
import app.customwidget.CustomWidgetViewModel
import app.widget.WidgetUtils

/**
 * Also acts as the AllPhotoBottomSheet listener, so a widget picked in that sheet arrives in
 * onWidgetSelected.
 */
class CustomWidgetActivity :
    BaseBillingActivity<PhotoWidgetEditorBinding, CustomWidgetViewModel>(),
    AllPhotoBottomSheet.Listener {
    /**
     * Assigned in setupPhotoAddedList; callbacks from pickers and background loads refresh it
     * after the view model's photo list changes.
     */
    private lateinit var photoAddedAdapter: PhotoAdapter
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var textFontAdapter: FontAdapter
    private lateinit var photoFrameAdapter: FrameAdapter
    private lateinit var galleryAdapter: SelectedWidgetAdapter

    /**
     * Defaults to SMALL until readIntentExtras replaces it; it drives the title, preview
     * dimensions, crop ratio, frame files and which stored preview is loaded.
     */
    private var widgetSize: WidgetSize = WidgetSize.SMALL
    /**
     * Widget passed in by the caller, used as the fallback preview when no photo is selected and
     * as the photo source when saving with an empty list.
     */
    private var photoWidget: WidgetDb? = null

    /**
     * Backing lists handed to the frame and gallery adapters; observers clear and refill them in
     * place so the adapters show new content without being rebuilt.
     */
    private val photoFrames = arrayListOf<PhotoFrame>()
    private val galleryWidgets = arrayListOf<WidgetDb>()

    /**
     * Kept so a second tap while a sheet is already added does not stack another copy.
     */
    private var photoChangeIntervalSheet: PhotoChangeIntervalBottomSheet? = null
    private var allPhotoSheet: AllPhotoBottomSheet? = null

    /**
     * A null uri means the user cancelled the picker, so nothing is cropped.
     */
    private val pickImageLauncher = registerForActivityResult(PickVisualMedia()) { uri ->
        uri?.let { launchCrop(it) }
    }

    /**
     * On API 33+ the typed getParcelableExtra is used; older versions use the untyped call and a
     * safe cast, so a missing or wrong-typed "output_uri" yields null and no photo is added.
     */
    private val cropLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val resultUri =
                    if (AppUtils.isAtLeastT()) {
                        data?.getParcelableExtra("output_uri", Uri::class.java)
                    } else {
                        data?.getParcelableExtra<Parcelable>("output_uri") as? Uri
                    }
                resultUri?.let {
                    // Only the uri's path is kept and marked local, so showPreviewImage later
                    // loads it as a plain File.
                    viewModel.addPhoto(LocalPhoto(it.path.toString(), true))
                    photoAddedAdapter.notifyDataSetChanged()
                }
            }
        }

    /**
     * On return, premium is unlocked only if a purchase is now owned, and the banner follows the
     * same check.
     */
    private val coinsLauncher =
        registerForActivityResult(StartActivityForResult()) {
            if (hasAnyProduct()) {
                viewModel.unlockPremium()
            }
            binding.banner.isVisible = !hasAnyProduct()

            // The discount offer is shown whatever the purchase outcome.
            showDiscountOffer()
        }

    /**
     * Hides the banner and unlocks premium once any product is owned.
     */
    override fun onPurchaseSuccess() {
        binding.banner.isVisible = !hasAnyProduct()
        if (hasAnyProduct()) viewModel.unlockPremium()
    }

    /**
     * Order matters: extras set widgetSize before the toolbar, preview and adapters use it, and
     * the adapters exist before the observers touch them.
     */
    override fun initViews() {
        super.initViews()
        registerLifecycleObserver()
        readIntentExtras()
        setupToolbar()
        setupPreview()
        setupRecyclerViews()
        setupListeners()
        observeViewModel()
    }

    /**
     * Routes the toolbar arrow through the back dispatcher, so it follows the same exit rules as
     * the system back action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupRecyclerViews() {
        setupPhotoAddedList()
        setupGalleryList()
        setupColorList()
        setupFontList()
        setupPhotoFrameList()

        // Initial balance; later changes arrive through CoinsChangedEvent in observeViewModel.
        binding.layoutCoin.coinText.text = themeRepository.getCoins().toString()
    }

    /**
     * Loads the chosen widget's cached preview, stores it as a local photo and refreshes the photo
     * strip.
     */
    override fun onWidgetSelected(widgetDb: WidgetDb) {
        loadImageCloudToSave(widgetDb) {
            photoAddedAdapter.notifyDataSetChanged()
        }
    }

    private fun setupListeners() =
        with(binding) {
            frCoin.setOnClickListener { onCoinsClick(it) }

            btnWatchAd.setOnClickListener { onWatchAdClick(it) }
            btnBuy.setOnClickListener { onBuyClick(it) }

            btnSave.setOnClickListener { onSaveClick(it) }


            // Only user drags resize the preview text; programmatic value changes arrive with
            // fromUser false.
            sdTextSize.addOnChangeListener { slider, value, fromUser ->
                onTextSizeChanged(this, slider, value, fromUser)
            }
            // Because this is set programmatically, the listener gets fromUser false and tvWidget
            // keeps its current size; the value is still what finishWithResult saves.
            sdTextSize.value = 14f
            tvTimeInterval.setOnClickListener { onIntervalClick(it) }

            llText.setOnClickListener { onTextClick(it) }

            tvGallery.setOnClickListener { onGalleryClick(it) }
            tvMorePhoto.setOnClickListener { onMorePhotoClick(it) }

            // The choice goes to the view model, and gravityState's observer applies it back to
            // the preview and the selector.
            textGravity.onItemClick = { viewModel.setGravity(it) }

            // Leaving without photos and without premium shows the interstitial directly
            setBackPressedAction {
                // A null premium state counts as not premium; in every other case the exit goes
                // through the confirm dialog, and the interstitial appears only after OK.
                if (viewModel.getPhotoList().isEmpty() && viewModel.premiumState.value != true) {
                    showInterstitialAdToFinish()
                } else {
                    showAdPrompt()
                }
            }
        }

    private fun onWatchAdClick(view: View) {
        watchAdForCoins()
    }

    private fun onBuyClick(view: View) {
        payWithCoins()
    }

    /**
     * The slider value goes to TextView.setTextSize(float), which reads it as sp, and the max line
     * count is then recomputed for the new line height.
     */
    private fun onTextSizeChanged(
        viewBinding: PhotoWidgetEditorBinding,
        slider: Slider,
        value: Float,
        fromUser: Boolean,
    ) {
        if (fromUser) {
            viewBinding.tvWidget.textSize = value
            adjustTextMaxLines()
        }
    }

    private fun onCoinsClick(view: View) {
        openCoins()
    }

    private fun onSaveClick(view: View) {
        saveWidget()
    }

    private fun onTextClick(view: View) {
        showTextInputDialog()
    }

    private fun onIntervalClick(view: View) {
        showIntervalSheet()
    }

    private fun onGalleryClick(view: View) {
        showAllPhotoSheet()
    }

    private fun onMorePhotoClick(view: View) {
        showAllPhotoSheet()
    }

    /**
     * START and END follow layout direction, so the LEFT and RIGHT options mirror in right-to-left
     * layouts; any value not listed maps to Gravity.CENTER.
     */
    private fun toGravity(it: TextGravity): Int =
        when (it) {
            TextGravity.TOP_LEFT -> Gravity.TOP or Gravity.START
            TextGravity.TOP_CENTER -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
            TextGravity.TOP_RIGHT -> Gravity.TOP or Gravity.END
            TextGravity.CENTER_LEFT -> Gravity.CENTER_VERTICAL or Gravity.START
            TextGravity.CENTER_RIGHT -> Gravity.CENTER_VERTICAL or Gravity.END
            TextGravity.BOTTOM_LEFT -> Gravity.BOTTOM or Gravity.START
            TextGravity.BOTTOM_CENTER -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            TextGravity.BOTTOM_RIGHT -> Gravity.BOTTOM or Gravity.END
            else -> Gravity.CENTER
        }

    /**
     * The when covers all three sizes, so each size gets its own title string.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)

            val titleRes =
                when (widgetSize) {
                    WidgetSize.SMALL -> R.string.small_widget
                    WidgetSize.MEDIUM -> R.string.medium_widget
                    WidgetSize.BIG -> R.string.big_widget
                }

            setTitle(titleRes)
        }
    }

    /**
     * Skips the dialog when the activity is finishing or destroyed, since a dialog cannot be shown
     * over a window that is going away.
     */
    private fun showAdPrompt() {
        if (!isFinishing && !isDestroyed) {
            ConfirmDialog
                .create(this)
                .setTitleResId(R.string.exit_editor_title)
                .setMessageResId(R.string.exit_editor_message)
                .setOkAction { showInterstitialAdToFinish() }
                .setOkTextResId(R.string.exit)
                .show()
        }
    }

    /**
     * The crop is locked to widgetSize.getRatio(), so the result has the widget's shape; the
     * options travel inside a Bundle under the extra keys that CropActivity reads, along with the
     * round_corner value 0.15f.
     */
    private fun launchCrop(uri: Uri) {
        val ratio = widgetSize.getRatio()
        val options =
            CropImageOptions(
                showProgressBar = true,
                multiTouchEnabled = true,
                fixAspectRatio = true,
                aspectRatioX = ratio.first,
                aspectRatioY = ratio.second,
                borderCornerColor = getColor(R.color.crop_border_corner),
                guidelinesColor = getColor(R.color.crop_guidelines),
            )
        val bundle = Bundle()
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)

        val intent = Intent(this, CropActivity::class.java)
        intent.putExtra("crop_input_uri", uri)
        intent.putExtra("round_corner", 0.15f)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        cropLauncher.launch(intent)
    }

    /**
     * Opened with plain startActivity; the balance label is refreshed by the CoinsChangedEvent
     * subscription.
     */
    private fun openCoins() {
        startActivity(Intent(this, CoinsActivity::class.java))
    }

    /**
     * Unlocking costs 50 coins, the same price shown in tvCoin. With 120 coins, 70 are stored and
     * premium unlocks; with 30 coins, nothing is deducted and the coins screen opens.
     */
    private fun payWithCoins() {
        val coins = themeRepository.getCoins()
        if (coins >= 50) {
            themeRepository.setCoins(coins - 50)
            viewModel.unlockPremium()
        } else {
            openCoins()
        }
    }

    /**
     * With an empty photo list, the caller's widget supplies the photo: its cached preview is
     * loaded and saved, then the result is returned. If that load fails, loadImageCloudToSave
     * returns without calling back, so the screen stays open.
     */
    private fun saveWidget() {
        if (viewModel.getPhotoList().isEmpty()) {
            val db =
                if (AppUtils.isAtLeastT()) {
                    intent.getParcelableExtra("PHOTO_WIDGET", WidgetDb::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("PHOTO_WIDGET") as? WidgetDb
                }
            if (db != null) {
                loadImageCloudToSave(db) {
                    photoAddedAdapter.notifyDataSetChanged()
                    finishWithResult()
                }
            } else {
                makeToast(getString(R.string.please_select_photo), Toast.LENGTH_SHORT).show()
            }
        } else {
            finishWithResult()
        }
    }

    /**
     * A missing WIDGET_SIZE extra reads as 0 before getWidgetSize maps it.
     */
    private fun readIntentExtras() {
        widgetSize = getWidgetSize(intent.getIntExtra("WIDGET_SIZE", 0))

        val existingWidget =
            if (AppUtils.isAtLeastT()) {
                intent.getParcelableExtra("PHOTO_WIDGET", WidgetDb::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("PHOTO_WIDGET") as? WidgetDb
            }
        photoWidget = existingWidget
        // Starts an AdsManager load here only when no ad is loaded yet.
        val adsManager = AdsManager.getInstance()
        if (!adsManager.isLoaded()) {
            adsManager.load(this, true)
        }
    }

    /**
     * Taps go to the view model; the highlight is set by colorState's observer through
     * selectColor.
     */
    private fun setupColorList() {
        colorAdapter = ColorAdapter(viewModel.colorOptions) { viewModel.setColor(it) }
        binding.rcFontColor.apply {
            adapter = colorAdapter
            layoutManager = LinearLayoutManager(this@CustomWidgetActivity, RecyclerView.HORIZONTAL, false)
        }
    }

    private fun setupFontList() {
        textFontAdapter = FontAdapter(viewModel.fonts) { viewModel.setFont(it) }
        binding.rcFont.apply {
            adapter = textFontAdapter
            layoutManager = LinearLayoutManager(this@CustomWidgetActivity, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * The adapter starts on the empty photoFrames list, which frameListState fills later;
     * widgetSize lets it pick frame images for this size.
     */
    private fun setupPhotoFrameList() {
        photoFrameAdapter =
            FrameAdapter(photoFrames, widgetSize) {
                viewModel.setFrame(it)
            }
        binding.rcPhotoFrame.apply {
            adapter = photoFrameAdapter
            layoutManager = LinearLayoutManager(
                this@CustomWidgetActivity,
                RecyclerView.HORIZONTAL,
                false
            )
        }
    }

    /**
     * Tapping a gallery widget adds its cached preview to the photo list, the same path as
     * onWidgetSelected.
     */
    private fun setupGalleryList() {
        galleryAdapter =
            SelectedWidgetAdapter(galleryWidgets, widgetSize) {
                loadImageCloudToSave(it) {
                    photoAddedAdapter.notifyDataSetChanged()
                }
            }
        binding.rcGallery.apply {
            adapter = galleryAdapter
            layoutManager =
                LinearLayoutManager(
                    this@CustomWidgetActivity,
                    RecyclerView.HORIZONTAL,
                    false
                )
        }
    }

    /**
     * Preview sizes: SMALL 160x160 dp, MEDIUM 320x160 dp, BIG 320x320 dp. The layoutParams are
     * reassigned so the view picks up the new size.
     */
    private fun setupPreview() {
        val imgPreview = binding.imgPreview
        val layoutParams = imgPreview.layoutParams
        when (widgetSize) {
            WidgetSize.SMALL -> {
                layoutParams.width = DensityUtils.dpToPx(160, this)
                layoutParams.height = DensityUtils.dpToPx(160, this)
            }

            WidgetSize.MEDIUM -> {
                layoutParams.width = DensityUtils.dpToPx(320, this)
                layoutParams.height = DensityUtils.dpToPx(160, this)
            }

            WidgetSize.BIG -> {
                layoutParams.width = DensityUtils.dpToPx(320, this)
                layoutParams.height = DensityUtils.dpToPx(320, this)
            }
        }
        imgPreview.layoutParams = layoutParams
        // The text starts at bottom-end until gravityState emits a value.
        binding.tvWidget.gravity = Gravity.BOTTOM or Gravity.END

        binding.tvCoin.text = "50"
    }


    /**
     * The three callbacks handle selecting a photo by index, adding one through the picker, and
     * removing one, after which the strip is refreshed.
     */
    private fun setupPhotoAddedList() {
        photoAddedAdapter =
            PhotoAdapter(
                viewModel.getPhotoList(),
                {
                    viewModel.setSelectedIndex(it)
                },
                {
                    launchPickImage()
                },
                {
                    viewModel.removePhoto(it)
                    photoAddedAdapter.notifyDataSetChanged()
                },
            )
        binding.rcPhotosSelected.apply {
            adapter = photoAddedAdapter
            layoutManager =
                LinearLayoutManager(
                    this@CustomWidgetActivity,
                    RecyclerView.HORIZONTAL,
                    false,
                )
        }
    }

    /**
     * Runs on the IO dispatcher because submit().get() blocks. With onlyRetrieveFromCache, only a
     * preview already in Glide's cache loads; otherwise the call throws, the coroutine returns,
     * and onLoaded never runs. The preview is limited to 800x800. Any size other than SMALL or
     * MEDIUM uses bigPreview. onLoaded runs on Main because callers refresh adapters.
     */
    private fun loadImageCloudToSave(widgetDb: WidgetDb, onLoaded: () -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = try {
                Glide.with(this@CustomWidgetActivity)
                    .asBitmap()
                    .override(800, 800)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .onlyRetrieveFromCache(true)
                    .load(
                        WidgetUtils.getPreviewFile(
                            this@CustomWidgetActivity,
                            widgetDb.folder,
                            when (widgetSize) {
                                WidgetSize.SMALL -> widgetDb.smallPreview
                                WidgetSize.MEDIUM -> widgetDb.mediumPreview
                                else -> widgetDb.bigPreview
                            }
                        )
                    )
                    .submit()
                    .get()
            } catch (e: Exception) {
                return@launch
            }

            // The loaded bitmap is written to app storage, so the photo list holds a local file
            // path rather than a storage reference.
            val file = saveBitmap(bitmap)
            viewModel.addPhoto(LocalPhoto(file.path, true))
            withContext(Dispatchers.Main) {
                onLoaded()
            }
        }
    }

    /**
     * Local photos load from the file path; other photos load through a ThemeStorageRefs child
     * reference built from the stored path.
     */
    private fun showPreviewImage(photo: LocalPhoto) {
        if (photo.isLocal) {
            Glide
                .with(this)
                .load(File(photo.path))
                .into(binding.imgPreview)
        } else {
            Glide
                .with(this)
                .load(ThemeStorageRefs.child(photo.path))
                .into(binding.imgPreview)
        }
    }

    /**
     * The file name is the current time in milliseconds. API 30+ writes lossless WebP and older
     * versions write PNG. The bitmap is recycled after writing, so callers receive only the file.
     */
    private suspend fun saveBitmap(bitmap: Bitmap): File =
        withContext(Dispatchers.IO) {
            val file: File
            val format: Bitmap.CompressFormat
            if (AppUtils.isAtLeastR()) {
                file = File(BitmapLoader.storageDir(this@CustomWidgetActivity), "${System.currentTimeMillis()}.webp")
                format = Bitmap.CompressFormat.WEBP_LOSSLESS
            } else {
                file = File(BitmapLoader.storageDir(this@CustomWidgetActivity), "${System.currentTimeMillis()}.png")
                format = Bitmap.CompressFormat.PNG
            }
            FileOutputStream(file).use { fos ->
                bitmap.compress(format, 75, fos)
                fos.flush()
            }
            bitmap.recycleSafely()
            file
        }

    private fun observeViewModel() {
        // Refreshes the coin label each time a CoinsChangedEvent is posted on RxBus.
        compositeDisposable.add(RxBus.listen(AppEvent.CoinsChangedEvent::class.java)
            .observeBackgroundAndCompute()
            .subscribe {
                binding.layoutCoin.coinText.text = themeRepository.getCoins().toString()
            })
        // An index outside the list, such as 2 with two photos or any index after the list
        // empties, shows the caller's widget preview when one exists, or a default drawable for
        // this size when there is none.
        viewModel.selectedIndexState.observe(this) { index ->
            if (index !in viewModel.getPhotoList().indices) {
                photoWidget?.let { widget ->
                    val previewName = when (widgetSize) {
                        WidgetSize.SMALL -> widget.smallPreview
                        WidgetSize.MEDIUM -> widget.mediumPreview
                        WidgetSize.BIG -> widget.bigPreview
                    }
                    // The storage path is built as folder/previewName for the current size.
                    val path = ThemeStorageRefs.child("${widget.folder}/${previewName}")
                    val result = Glide.with(this)
                        .load(path)
                        .into(binding.imgPreview)
                    if (result != null) return@observe
                }
                val defaultDrawableRes = when (widgetSize) {
                    WidgetSize.SMALL -> R.drawable.img_widget_small_default
                    WidgetSize.MEDIUM -> R.drawable.img_widget_medium_default
                    else -> R.drawable.img_widget_big_default
                }
                Glide.with(this)
                    .load(defaultDrawableRes)
                    .into(binding.imgPreview)
            } else {
                // A valid index shows that photo in the preview.
                showPreviewImage(viewModel.getPhotoList()[index])
            }
        }
        viewModel.gravityState.observe(this) {
            binding.tvWidget.gravity = toGravity(it)
            binding.textGravity.current = it
        }
        // The interval label comes from StringUtils.formatDuration over the interval's time value.
        viewModel.intervalState.observe(this) { binding.tvTimeInterval.text = StringUtils.formatDuration(this, it.time) }
        viewModel.colorState.observe(this) {
            // Color.parseColor throws on unrecognised strings, so colorState values must be
            // parseable color strings such as "#RRGGBB".
            binding.tvWidget.setTextColor(Color.parseColor(it))
            colorAdapter.selectColor(it)
        }
        viewModel.fontState.observe(this) {
            textFontAdapter.selectedFont = it
            binding.tvWidget.typeface = it.typeface
        }
        viewModel.frameListState.observe(this) {
            photoFrames.clear()
            photoFrames.addAll(it)
            photoFrameAdapter.notifyDataSetChanged()
        }

        viewModel.frameState.observe(this) {
            photoFrameAdapter.selectedFrame = it
            // When no frame is selected, Glide is given null instead of a frame file.
            Glide.with(this).load(it?.getFile(this, widgetSize)).into(binding.imgFrame)
        }
        viewModel.widgetDbState.observe(this) {
            galleryWidgets.clear()
            galleryWidgets.addAll(it)
            galleryAdapter.notifyDataSetChanged()
        }
        // The premium state decides whether Save or the unlock buttons are shown.
        viewModel.premiumState.observe(this) {
            updateButtonVisibility(it)
        }
    }

    /**
     * Saves the text, the slider value truncated to Int (14.6 becomes 14) and the random switch.
     * On success, the widget and its size as an Int are returned as the result. The failure
     * callback is empty, so the screen stays open.
     */
    private fun finishWithResult() {
        viewModel.saveWidget(
            widgetSize,
            binding.tvTextInput.text.toString(),
            binding.sdTextSize.value.toInt(),
            binding.swRandom.isChecked,
            { widgetDb, size ->
                val intent = Intent()
                intent.putExtra("widget_db", widgetDb)
                intent.putExtra("WIDGET_SIZE", size.toInt())
                setResult(RESULT_OK, intent)
                finish()
            },
            {},
        )
    }

    /**
     * Integer division gives the number of whole lines that fit, minus one. For example, a height
     * of 300 px and a line height of 40 px gives 7 - 1 = 6 lines.
     */
    private fun adjustTextMaxLines() {
        with(binding) {
            val lineHeight = tvWidget.lineHeight
            val availableHeight = tvWidget.height
            val maxLines = (availableHeight / lineHeight) - 1
            tvWidget.maxLines = maxLines
        }
    }

    /**
     * Inflation is deferred until the base class first reads the binding.
     */
    override fun createBinding(): Lazy<PhotoWidgetEditorBinding> =
        lazy {
            PhotoWidgetEditorBinding.inflate(layoutInflater)
        }

    /**
     * The factory reads "widget_collection" when the view model is first created; a missing or
     * wrong-typed extra reaches PhotoConfigureInput as null. The suppression covers the pre-33
     * getParcelableExtra call.
     */
    @Suppress("DEPRECATION")
    override fun createViewModel(): Lazy<CustomWidgetViewModel> {
        val factoryProducer: () -> ViewModelProvider.Factory = {
            val collection =
                if (AppUtils.isAtLeastT()) {
                    intent.getParcelableExtra(
                        "widget_collection",
                        WidgetCollection::class.java,
                    )
                } else {
                    intent.getParcelableExtra<Parcelable>("widget_collection") as? WidgetCollection
                }

            val input = BaseInput.PhotoConfigureInput(application, collection)
            InputViewModelFactory(input)
        }

        return viewModels(factoryProducer = factoryProducer)
    }

    /**
     * Premium shows Save and hides the ad and coin buttons; otherwise the reverse.
     */
    private fun updateButtonVisibility(isPremium: Boolean) {
        with(binding) {
            btnWatchAd.isVisible = !isPremium
            btnBuy.isVisible = !isPremium
            btnSave.isVisible = isPremium
        }
    }

    /**
     * The picker offers images only, with no video.
     */
    private fun launchPickImage() {
        pickImageLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
    }

    /**
     * The dialog opens prefilled with the current text, allows empty input and caps it at 100
     * characters. OK writes to tvTextInput, which finishWithResult saves, and to the preview text.
     */
    private fun showTextInputDialog() {
        val currentText = binding.tvTextInput.text.toString()
        InputDialog(this, currentText)
            .setHintResource(R.string.hint_enter_text)
            .setTitleResource(R.string.add_text)
            .setRequired(false)
            .setOnOkListener {
                binding.tvTextInput.setText(it)
                binding.tvWidget.text = it
            }.setTextLimit(100)
            .show()
    }

    /**
     * Returns early while a sheet is already added; otherwise it creates and shows a fresh
     * instance.
     */
    private fun showIntervalSheet() {
        if (photoChangeIntervalSheet?.isAdded == true) return
        photoChangeIntervalSheet = PhotoChangeIntervalBottomSheet.newInstance()
        photoChangeIntervalSheet?.takeIf { !it.isAdded }
            ?.show(supportFragmentManager, "PhotoChangeIntervalBottomSheet")
    }

    /**
     * The sheet is built for this widgetSize, and a choice in it returns through onWidgetSelected.
     */
    private fun showAllPhotoSheet() {
        if (allPhotoSheet?.isAdded == true) return
        allPhotoSheet = AllPhotoBottomSheet.newInstance(widgetSize)
        allPhotoSheet?.show(supportFragmentManager, "AllPhotoBottomSheet")
    }

    /**
     * Premium unlocks only when the rewarded-ad callback runs.
     */
    private fun watchAdForCoins() {
        AppUtils.showRewardedAd(this) {
            viewModel.unlockPremium()
        }
    }

    companion object {
        const val TEXT_INPUT_REQUEST_CODE = 100
    }
}
