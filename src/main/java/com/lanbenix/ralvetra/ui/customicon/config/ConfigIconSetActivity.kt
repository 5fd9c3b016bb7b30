/*
 * Lets the user build a custom icon set and preview it live: icon color, icon transparency, shape
 * style, font style, and a background picked from gradient, color or image tabs. Every input
 * control writes into IconSetViewModel, and setupObservers reads the view model's LiveData and
 * flows back to redraw the previews and selection highlights. Background settings arrive together
 * as one Quadruple of tab index, color-tab colors, gradient colors and image URI. An image is
 * picked, cropped by CropActivity and then stored. Done packs the current choices into extras for
 * InstallCustomIconActivity.
 */
package com.lanbenix.ralvetra.ui.customicon.config

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.ralvetra.R
import com.lanbenix.ralvetra.base.BaseActivity
import com.lanbenix.ralvetra.model.FontStyle
import com.lanbenix.ralvetra.ui.crop.CropActivity
import com.lanbenix.ralvetra.ui.customicon.install.InstallCustomIconActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import app.binding.BackgroundEditorBinding as ActivityConfigIconSetBinding
import app.dialog.ConfirmDialog
import app.dialog.ColorPickerFragmentDialog
import app.views.setVisibility
import base.BaseInput
import base.InputViewModelFactory
import app.brivarix.FontStyleAdapter
import app.ralvetra.WidgetPermissionHelper
import app.picker.adapter.ColorAdapter as IconColorAdapter
import ralvetra.iconset.ColorAdapter as BackgroundColorAdapter
import ralvetra.iconset.ImageAdapter as BackgroundImageAdapter
import ralvetra.iconset.IconSetViewModel
import ralvetra.iconset.StyleAdapter as IconStyleAdapter
import app.icons.ShapeStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.Quadruple
import app.ralvetra.BitmapUtils
import app.ralvetra.AssetUtils
import app.ralvetra.AppUtils

/**
 * Acts as the change listener for both transparency sliders and as the receiver of
 * ColorPickerFragmentDialog results, so every dialog shown here reports back through the override
 * methods below.
 */
class ConfigIconSetActivity : BaseActivity<ActivityConfigIconSetBinding, IconSetViewModel>(),
    Slider.OnChangeListener,
    ColorPickerFragmentDialog.OnColorSelectedListener {

    /**
     * These adapters are assigned in setupViews. Observer lambdas dereference them, so any
     * observer that fires before setupViews has run would hit an uninitialized lateinit.
     */
    private lateinit var iconColorAdapter: IconColorAdapter
    private lateinit var backgroundColorAdapter: BackgroundColorAdapter
    private lateinit var backgroundGradientAdapter: BackgroundColorAdapter
    private lateinit var backgroundImageAdapter: BackgroundImageAdapter
    private lateinit var iconStyleAdapter: IconStyleAdapter
    private lateinit var fontStyleAdapter: FontStyleAdapter
    /**
     * This list is handed by reference to FontStyleAdapter and refilled in place by the font
     * styles observer, so replacing the instance would leave the adapter showing a stale list.
     */
    private val fontStyles = ArrayList<FontStyle>()
    /**
     * This list is shared by reference with the background image adapter and is refilled in place
     * when the image list flow emits.
     */
    private val backgroundImages = ArrayList<Uri>()

    /**
     * The crop screen is told it serves a custom icon. Its result comes back through cropLauncher
     * into handleCropResult.
     */
    private fun launchCrop(uri: Uri) {
        val cropIntent = CropActivity.createIntent(this, uri)
        cropIntent.putExtra("is_custom_icon", true)
        cropLauncher.launch(cropIntent)
    }

    private fun openImagePicker() {
        imagePickerLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    /**
     * Canceled or failed crops are ignored, as is a successful result without an "output_uri"
     * extra. The typed getParcelableExtra overload is used when AppUtils.isAtLeastT() is true, and
     * the deprecated untyped one with a safe cast otherwise.
     */
    private fun handleCropResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val croppedUri: Uri? = data?.let {
                if (AppUtils.isAtLeastT()) {
                    it.getParcelableExtra("output_uri", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra("output_uri") as? Uri
                }
            }
            croppedUri?.let {
                // The null write comes before the real URI, so two crops in a row that yield the
                // identical URI still pass through a different value in between.
                viewModel.setImageUri(null)
                viewModel.setImageUri(it)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    private fun setupClickListeners() = with(binding) {
        backgroundImagePicker.setOnClickListener { onBackgroundImageClicked() }
        iconColorPicker.setOnClickListener { onIconColorClicked() }
        backgroundColorPicker.setOnClickListener { onBackgroundColorClicked() }
        backgroundGradientPicker.setOnClickListener { onBackgroundGradientClicked() }
        done.setOnClickListener { onDoneClicked() }
    }

    private fun onDoneClicked() {
        showInstallScreen()
    }

    private fun onBackgroundImageClicked() {
        openImagePicker()
    }

    /**
     * The view model keeps the icon color as a string, so it is parsed to an int for the dialog.
     * The icon_default resource is used when no color is set yet.
     */
    private fun onIconColorClicked() {
        val color = viewModel.getColorFlow().value
        this.showColorPickerDialog(
            if (color != null) Color.parseColor(color) else getColor(R.color.icon_default),
            ColorPickerFragmentDialog.ColorType.COLOR,
            R.string.icon_color
        )
    }

    /**
     * Only the first fill color seeds the dialog. An empty fill list falls back to
     * background_default.
     */
    private fun onBackgroundColorClicked() {
        this.showColorPickerDialog(
            viewModel.getFillColors().firstOrNull() ?: getColor(R.color.background_default),
            ColorPickerFragmentDialog.ColorType.COLOR_BACKGROUND,
            R.string.background_color
        )
    }

    private fun onBackgroundGradientClicked() {
        showGradientPickerDialog()
    }

    /**
     * Order matters: setupViews creates the adapters that the observers registered next touch. The
     * permission check runs last, once the screen is built.
     */
    override fun initViews() {
        setupToolbar()
        setupViews()
        setupClickListeners()
        setupObservers()
        setupGlobalCallback()
    }

    private fun setupViews() {
        setupFontStyleList()
        setupIconColorList()
        setupBackgroundSection()
        setupIconStyleList()
        setupTabs()
    }

    /**
     * Both launchers are registered as property initializers, which run during construction, well
     * before the activity reaches STARTED as registerForActivityResult requires.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> onImageSelected(uri) }

    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCropResult(result)
        }

    /**
     * The picker delivers null when the user backs out, and then nothing happens.
     */
    private fun onImageSelected(uri: Uri?) {
        uri?.let {
            launchCrop(it)
        }
    }

    /**
     * The stored shape colors seed the dialog only when there are exactly two. With three colors,
     * or an empty array, the fixed default pair is used instead.
     */
    fun showGradientPickerDialog() {
        val colors = viewModel.getShapeColors()
        val pair = if (colors.size == 2) {
            Pair(colors[0], colors[1])
        } else {
            Pair(Color.parseColor("#FFD8F5"), Color.parseColor("#97B7F9"))
        }
        ColorPickerFragmentDialog.newGradientInstance(pair, R.string.gradient_color)
            .show(supportFragmentManager, "ColorPickerFragmentDialog")
    }

    /**
     * Transparency values are read straight from the sliders rather than from the view model. The
     * background extras depend on the selected tab, and an index outside the three TAB constants
     * adds no background extras at all.
     */
    fun showInstallScreen() {
        val intent = Intent(this, InstallCustomIconActivity::class.java)
        intent.putExtra("icon_color", viewModel.getColorFlow().value)
        intent.putExtra("icon_style", viewModel.getShapeStyleFlow().value?.folderName)
        intent.putExtra("icon_alpha", binding.iconTransparencySlider.value)
        intent.putExtra("background_alpha", binding.backgroundTransparencySlider.value)
        intent.putExtra("font_style", viewModel.getSelectedFontStyle())

        // Handle background based on current selection
        when (viewModel.getSelectedIndex()) {
            TAB_GRADIENT -> {
                // Gradient background
                intent.putExtra("background_color", viewModel.getShapeColors())
            }

            TAB_COLOR -> {
                // Color background
                intent.putExtra("background_color", viewModel.getFillColors())
            }

            // The image tab sends the gradient colors under "background_color" alongside the image
            // URI.
            TAB_IMAGE -> {
                // Image background
                intent.putExtra("background_color", viewModel.getShapeColors())
                intent.putExtra("background_uri", viewModel.getImageUri())
            }
        }

        startActivity(intent)
    }

    /**
     * Applies one combined background snapshot: first = selected tab, second = color-tab colors,
     * third = gradient colors, fourth = image URI. All view work is done on the main thread.
     */
    suspend fun updateBackgroundState(state: Quadruple<Int, IntArray, IntArray, Uri?>) {
        withContext(Dispatchers.Main) {
            backgroundImageAdapter.selectUri(state.fourth)
            with(binding) {
                // Show the options of the current tab
                colorContainer.visibility = if (state.first == TAB_COLOR) View.VISIBLE else View.GONE
                gradientContainer.visibility = if (state.first == TAB_GRADIENT) View.VISIBLE else View.GONE
                imageContainer.setVisibility(state.first == TAB_IMAGE, View.INVISIBLE)

                // Preview backgrounds
                customBackgroundColor.setImageDrawable(BitmapUtils.createGradientDrawable(state.second))
                customBackgroundGradient.setImageDrawable(BitmapUtils.createGradientDrawable(state.third))

                // Color selection
                if (backgroundColorAdapter.updateSelection(state.second)) {
                    backgroundColorPicker.setBackgroundResource(0)
                } else {
                    backgroundColorPicker.setBackgroundResource(R.drawable.bg_picker_custom)
                }

                // Gradient selection
                if (backgroundGradientAdapter.updateSelection(state.third)) {
                    backgroundGradientPicker.setBackgroundResource(0)
                } else {
                    backgroundGradientPicker.setBackgroundResource(R.drawable.bg_picker_custom)
                }
            }

            // Apply background based on current tab
            when (state.first) {
                TAB_GRADIENT -> setBackgroundColor(state.third)
                TAB_COLOR -> setBackgroundColor(state.second)
                else -> {
                    // Only set background image if URI is not null
                    state.fourth?.let { uri ->
                        setBackgroundImage(uri)
                    }
                }
            }
        }
    }

    /**
     * Each label falls back to its plain English text when no style is selected or the style
     * yields no text.
     */
    fun showFontStyleText(style: FontStyle?) = with(binding) {
        iconPreview1Label.text = style?.getTextStyle(SETTINGS_LABEL) ?: SETTINGS_LABEL
        iconPreview2Label.text = style?.getTextStyle(PHONE_LABEL) ?: PHONE_LABEL
        iconPreview3Label.text = style?.getTextStyle(CONTACTS_LABEL) ?: CONTACTS_LABEL
    }

    override fun onBackgroundColorSelected(colors: IntArray) {
        viewModel.setFillColors(colors)
    }

    /**
     * The slider is forced to left-to-right, so dragging right raises the value even in
     * right-to-left locales.
     */
    fun setupBackgroundSection() {
        setupBackgroundColorList()
        setupBackgroundGradientList()
        setupBackgroundImageList()
        binding.backgroundTransparencySlider.apply {
            layoutDirection = View.LAYOUT_DIRECTION_LTR
            addOnChangeListener(this@ConfigIconSetActivity)
        }
    }

    /**
     * Tapping a preset writes the fill colors. The highlight then comes back through the selection
     * flow into updateBackgroundState, not from the click itself.
     */
    fun setupBackgroundColorList() {
        backgroundColorAdapter = BackgroundColorAdapter(viewModel.getFillColorPresets()) {
            viewModel.setFillColors(it)
        }
        binding.backgroundColorList.apply {
            adapter = backgroundColorAdapter
            layoutManager = LinearLayoutManager(this@ConfigIconSetActivity, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * Gradient presets write shape colors, which the gradient tab and the install extras read.
     */
    fun setupBackgroundGradientList() {
        backgroundGradientAdapter = BackgroundColorAdapter(viewModel.getShapeColorPresets()) {
            viewModel.setShapeColors(it)
        }
        binding.backgroundGradientList.apply {
            adapter = backgroundGradientAdapter
            layoutManager = LinearLayoutManager(this@ConfigIconSetActivity, RecyclerView.HORIZONTAL, false)

        }
    }

    /**
     * The list starts empty and is filled by the image list collector in setupObservers.
     */
    fun setupBackgroundImageList() {
        backgroundImageAdapter = BackgroundImageAdapter(backgroundImages) {
            viewModel.setImageUri(it)
        }
        binding.backgroundImageList.apply {
            adapter = backgroundImageAdapter
            layoutManager = LinearLayoutManager(this@ConfigIconSetActivity, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * The list starts empty and is filled by the font styles observer. A tap stores the style, and
     * the selected-style observer then highlights it and restyles the preview labels.
     */
    fun setupFontStyleList() {
        fontStyleAdapter = FontStyleAdapter(fontStyles) { fontStyle ->
            viewModel.setFontStyle(fontStyle)
        }
        binding.fontStyleList.apply {
            adapter = fontStyleAdapter
            layoutManager = LinearLayoutManager(this@ConfigIconSetActivity, RecyclerView.HORIZONTAL, false)

        }
    }

    /**
     * Besides the icon color presets, this wires the icon transparency slider to this activity's
     * onValueChange.
     */
    fun setupIconColorList() = with(binding) {
        iconColorAdapter = IconColorAdapter(viewModel.getColorPresets()) {
            viewModel.setColor(it)
        }

        iconColorList.apply {
            adapter = iconColorAdapter
            layoutManager =
                LinearLayoutManager(
                    this@ConfigIconSetActivity,
                    RecyclerView.HORIZONTAL,
                    false
                )

        }

        iconTransparencySlider.layoutDirection = View.LAYOUT_DIRECTION_LTR
        iconTransparencySlider.addOnChangeListener(this@ConfigIconSetActivity)
    }

    /**
     * The selected style is pushed back by the shape style observer rather than set on click.
     */
    fun setupIconStyleList() {
        iconStyleAdapter = IconStyleAdapter {
            viewModel.setShapeStyle(it)
        }

        binding.iconStyleList.apply {
            adapter = iconStyleAdapter
            layoutManager = LinearLayoutManager(this@ConfigIconSetActivity, RecyclerView.HORIZONTAL, false)

        }
    }

    override fun onGradientColorSelected(colors: IntArray) {
        viewModel.setShapeColors(colors)
    }

    /**
     * The activity is detached from both sliders before the base class tears down.
     */
    override fun onDestroy() {
        with(binding) {
            iconTransparencySlider.removeOnChangeListener(this@ConfigIconSetActivity)
            backgroundTransparencySlider.removeOnChangeListener(this@ConfigIconSetActivity)
        }
        super.onDestroy()
    }

    /**
     * The home arrow is routed through the back dispatcher so registered back callbacks apply, and
     * the base result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * LiveData observers stop while the activity is not started, but the lifecycleScope collectors
     * keep running until it is destroyed.
     */
    fun setupObservers() {
        viewModel.getColorFlow().observe(this) { color ->
            val intColor = Color.parseColor(color)

            binding.iconPreview1.setColorFilter(intColor)
            binding.iconPreview2.setColorFilter(intColor)
            binding.iconPreview3.setColorFilter(intColor)
            binding.iconTransparency.setBackgroundColor(intColor)
            binding.customIcon.setColorFilter(Color.parseColor(color))
            // When the color matches a preset the custom picker loses its highlight; otherwise it
            // shows bg_picker_custom.
            if (iconColorAdapter.selectColor(color)) {
                binding.iconColorPicker.setBackgroundResource(0)
            } else {
                binding.iconColorPicker.setBackgroundResource(R.drawable.bg_picker_custom)
            }
        }

        lifecycleScope.launch {
            viewModel.getAlphaFlow().collectLatest {
                withContext(Dispatchers.Main) {
                    binding.iconPreview1.alpha = it
                    binding.iconPreview2.alpha = it
                    binding.iconPreview3.alpha = it
                }
            }
        }

        // This collector starts on the IO dispatcher, so every view write hops to Main. The
        // spacing value is used as the alpha of the background previews.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getSpacingFlow().collectLatest {
                withContext(Dispatchers.Main) {
                    binding.backgroundPreview1.alpha = it
                    binding.backgroundPreview2.alpha = it
                    binding.backgroundPreview3.alpha = it
                }
            }
        }

        lifecycleScope.launch {
            viewModel.getSelectionFlow().collectLatest {
                updateBackgroundState(it)
            }
        }

        // The list is refilled in place because the adapter holds this exact list.
        lifecycleScope.launch {
            viewModel.getImageListFlow().collectLatest {
                backgroundImages.clear()
                backgroundImages.addAll(it)
                backgroundImageAdapter.notifyDataSetChanged()
            }
        }

        // A shape style change reloads the three preview icons from that style's folder and moves
        // the style highlight.
        viewModel.getShapeStyleFlow().observe(this) {
            setupBitmaps(it)
            iconStyleAdapter.setSelectedStyle(it)
        }

        viewModel.getFontStylesFlow().observe(this) {
            fontStyles.clear()
            fontStyles.addAll(it)
            fontStyleAdapter.notifyDataSetChanged()
        }

        viewModel.getSelectedFontStyleFlow().observe(this) {
            fontStyleAdapter.setSelectedStyle(it)
            showFontStyleText(it)
        }
    }

    /**
     * Three preview icons are loaded by fixed file name from the asset folder of the given style.
     * Each Glide load replaces the previous image in its view.
     */
    fun setupBitmaps(style: ShapeStyle) {
        Glide.with(this).load(
            AssetUtils.getIconPath(
                style.folderName,
                "settings.webp"
            )
        ).into(binding.iconPreview1)
        Glide.with(this).load(
            AssetUtils.getIconPath(
                style.folderName,
                "phone.webp"
            )
        ).into(binding.iconPreview2)
        Glide.with(this).load(
            AssetUtils.getIconPath(
                style.folderName,
                "contacts.webp"
            )
        ).into(binding.iconPreview3)
    }

    /**
     * Tabs are added in the order gradient, color, image, so selectedTabPosition lines up with
     * TAB_GRADIENT, TAB_COLOR and TAB_IMAGE. The listener is attached after the tabs are added, so
     * the automatic selection of the first tab is not reported to the view model.
     */
    fun setupTabs() {
        binding.backgroundTabs.apply {
            addTab(
                newTab().setIcon(
                    R.drawable.ic_tab_gradient
                )
            )
            addTab(
                newTab().setIcon(
                    R.drawable.ic_tab_color
                )
            )
            addTab(
                newTab().setIcon(
                    R.drawable.ic_tab_image
                )
            )
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.setSelectedIndex(selectedTabPosition)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
    }

    override fun createBinding(): Lazy<ActivityConfigIconSetBinding> =
        lazy { ActivityConfigIconSetBinding.inflate(layoutInflater) }

    /**
     * The factory receives a CustomIconInput built from the application rather than the activity.
     */
    override fun createViewModel(): Lazy<IconSetViewModel> = viewModels {
        InputViewModelFactory(BaseInput.CustomIconInput(application))
    }

    /**
     * The dialog appears only when a check is required and isOpDenied reports op 10017 as denied
     * for this activity.
     */
    fun setupGlobalCallback() {
        if (WidgetPermissionHelper.isPermissionCheckRequired() && WidgetPermissionHelper.isOpDenied(this, 10017)) {
            showPermissionDialog()
        }
    }

    /**
     * The dialog is skipped once the activity is finishing or destroyed, because a dialog can't be
     * shown on a dead window. OK opens the app's settings screen.
     */
    private fun showPermissionDialog() {
        if (!isFinishing && !isDestroyed) {
            ConfirmDialog.create(this)
                .setTitleResId(R.string.permission_dialog_title)
                .setMessageResId(R.string.permission_dialog_message)
                .setOkAction { startActivity(AppUtils.getAppSettingsIntent(this@ConfigIconSetActivity)) }
                .setOkTextResId(R.string.permission_dialog_positive)
                .show()
        }
    }

    override fun onIconColorSelected(color: String) {
        viewModel.setColor(color)
    }

    /**
     * One gradient drawable object is shared by all three previews. Only the transparency strip
     * gets the doubled form, so [red] becomes [red, red] there while the previews use [red] as
     * given.
     */
    suspend fun setBackgroundColor(colors: IntArray) {
        withContext(Dispatchers.Main) {
            binding.apply {
                val gradientDrawable = BitmapUtils.createGradientDrawable(colors)

                backgroundPreview1.setImageDrawable(gradientDrawable)
                backgroundPreview2.setImageDrawable(gradientDrawable)
                backgroundPreview3.setImageDrawable(gradientDrawable)

                backgroundTransparency.background = if (colors.size == 1) {
                    // A single color is doubled into a two-stop gradient
                    BitmapUtils.createGradientDrawable(intArrayOf(colors[0], colors[0]))
                } else {
                    BitmapUtils.createGradientDrawable(colors)
                }
            }
        }
    }

    /**
     * The fill color highlight and picker background are cleared first. Glide's disk and memory
     * caches are both bypassed, so a new crop written to the same URI is decoded afresh instead of
     * being served from cache.
     */
    suspend fun setBackgroundImage(uri: Uri) {
        withContext(Dispatchers.Main) {
            // Reset background color when using image
            binding.backgroundColorPicker.setBackgroundResource(0)

            backgroundColorAdapter.updateSelection(null)

            binding.apply {
                Glide
                    .with(backgroundPreview1)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(backgroundPreview1)

                Glide
                    .with(backgroundPreview2)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(backgroundPreview2)

                Glide
                    .with(backgroundPreview3)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(backgroundPreview3)
            }
        }
    }

    /**
     * The chosen color comes back through onIconColorSelected or onBackgroundColorSelected rather
     * than as a return value. The gradient dialog uses the same fragment tag.
     */
    fun showColorPickerDialog(
        color: Int,
        type: ColorPickerFragmentDialog.ColorType,
        title: Int,
    ) {
        val fragment = ColorPickerFragmentDialog.newInstance(type, color, title)
        fragment.show(supportFragmentManager, "ColorPickerFragmentDialog")
    }

    /**
     * Changes made in code rather than by the user are ignored. The icon slider sets the icon
     * alpha, and the background slider sets the spacing value that drives background preview
     * alpha.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (!fromUser) return
        when (slider.id) {
            R.id.icon_transparency_slider -> {
                viewModel.setAlpha(value)
            }

            R.id.bg_transparency_slider -> {
                viewModel.setSpacing(value)
            }
        }
    }

    /**
     * The TAB values must match the order of the tabs in setupTabs. The labels are the fallback
     * preview texts.
     */
    companion object {
        const val TAB_GRADIENT = 0
        const val TAB_COLOR = 1
        const val TAB_IMAGE = 2

        const val SETTINGS_LABEL = "Settings"
        const val PHONE_LABEL = "Phone"
        const val CONTACTS_LABEL = "Contacts"
    }
}
