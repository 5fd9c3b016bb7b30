/*
 * Shows the success screen after a shortcut install: a gradient-painted title, the coin balance,
 * and a preview of what was installed. The preview comes from intent extras. An "is_custom_icon"
 * extra makes showCustomShortcut draw a tinted icon over a background. Otherwise "ICON_COUNT" and
 * "ICON_PREVIEW" choose between a single-icon preview and a collection preview. onCreate attaches
 * the binding, sets up the toolbar and binds content before it shows the feedback dialog, and
 * tapping the coin badge opens CoinsActivity.
 */
package com.lanbenix.ralvetra.ui.shortcut.success

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lanbenix.ralvetra.model.CustomShortcut
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.binding.InstallSuccessBinding
import app.extensions.themeRepository
import res.R
import app.ralvetra.AppUtils
import app.ralvetra.AssetUtils
import app.ralvetra.BitmapUtils
import app.ralvetra.ThemeStorageRefs

class InstallShortcutSuccessActivity : AppCompatActivity() {
    /**
     * The binding is inflated on first access; setContentView in onCreate is that first access, so
     * every later read uses the views already attached to the window.
     */
    val binding by lazy { InstallSuccessBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        bindContent()

        AppUtils.showFeedbackDialog(this) {
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    private fun bindContent() {
        val title = getString(R.string.title_install_success)
        // The title's measured width in the view's own paint sets the gradient's end x, so the two
        // colours span exactly the text; for example, a 300 px title gets a gradient from 0 to
        // 300, and CLAMP holds the end colour past that.
        val textWidth = binding.installSuccessText.getPaint().measureText(title)
        val gradient = LinearGradient(
            0f,
            0f,
            textWidth,
            0f,
            intArrayOf(getColor(R.color.color_0132F8), getColor(R.color.color_05A4EB)),
            null,
            Shader.TileMode.CLAMP
        )
        // When the extra is absent this defaults to 1, which sends the non-custom path to the
        // single-icon branch.
        val iconCollectionCount = intent.getIntExtra("ICON_COUNT", 1)
        // Only the key's presence is checked here; if the parcel is not a CustomShortcut,
        // showCustomShortcut previews nothing.
        val isCustomIcon = intent.hasExtra("is_custom_icon")
        with(binding) {
            installSuccessText.text = title
            installSuccessText.getPaint().setShader(gradient)

            layoutCoin.coinText.text = themeRepository.getCoins().toString()
        }

        if (isCustomIcon) {
            showCustomShortcut()
        } else {
            val selectedIconName = intent.getStringExtra("ICON_PREVIEW").orEmpty()
            // A blank name also lands here whatever the count, so ICON_COUNT 3 with an empty name
            // still shows the tips and the default drawable.
            if (iconCollectionCount == 1 || selectedIconName.isBlank()) {
                binding.tipsText.visibility = View.VISIBLE
                if (selectedIconName.isBlank()) {
                    Glide.with(this)
                        .load(R.drawable.ic_default_icon)
                        .into(binding.previewIcon)
                } else {
                    Glide.with(this)
                        .load(AppUtils.resolveCachedFile(this, selectedIconName))
                        .into(binding.previewIcon)
                }
            } else {
                // For a collection, a locally cached file is preferred, and a ThemeStorageRefs
                // child for the same name is loaded only when that file does not exist;
                // previewIcon then shows the default drawable and the tips are hidden.
                val cachedFile = AppUtils.resolveCachedFile(this, selectedIconName)
                if (cachedFile.exists()) {
                    Glide.with(this)
                        .load(cachedFile)
                        .into(binding.previewCollection)
                } else {
                    Glide.with(this)
                        .load(ThemeStorageRefs.child(selectedIconName))
                        .into(binding.previewCollection)
                }

                Glide.with(this)
                    .load(R.drawable.ic_default_icon)
                    .into(binding.previewIcon)
                binding.tipsText.visibility = View.GONE
            }
        }

        binding.layoutCoin.root.setOnClickListener { openCoins() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow is routed through the back dispatcher, and the super result is still
        // returned for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun showCustomShortcut() {
        // On versions where AppUtils.isAtLeastT() is true, the typed lookup is used; otherwise the
        // deprecated untyped lookup is safe-cast, which yields null instead of throwing on a
        // different type.
        val customShortcut = if (AppUtils.isAtLeastT()) {
            intent.getParcelableExtra("is_custom_icon", CustomShortcut::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("is_custom_icon") as? CustomShortcut
        }
        customShortcut?.let { shortcut ->
            binding.iconBackground.visibility = View.VISIBLE
            // A background URI is loaded with both memory and disk caching turned off, so each
            // load reads the URI again.
            if (shortcut.backgroundUri != null) {
                Glide.with(this)
                    .load(shortcut.backgroundUri)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.iconBackground)
            } else {
                Glide.with(this)
                    .load(BitmapUtils.createGradientDrawable(shortcut.backgroundColor))
                    .into(binding.iconBackground)
            }
            Glide.with(this)
                .load(AssetUtils.getIconPath(shortcut.collection, shortcut.iconName))
                .into(binding.previewIcon)

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // would stop this method before the alpha values are applied.
            binding.previewIcon.setColorFilter(Color.parseColor(shortcut.iconColor))

            // The alpha fractions are scaled to 0..255 and truncated; for example, 0.5 × 255 =
            // 127.5 becomes 127.
            binding.previewIcon.imageAlpha = (shortcut.iconAlpha * 255).toInt()
            binding.iconBackground.imageAlpha = (shortcut.backgroundAlpha * 255).toInt()
        }
    }

    fun openCoins() {
        startActivity(Intent(this, CoinsActivity::class.java))
    }
}
