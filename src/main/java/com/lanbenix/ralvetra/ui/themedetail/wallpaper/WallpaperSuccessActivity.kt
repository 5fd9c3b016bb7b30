/*
 * Shows the confirmation screen after a wallpaper is set. It loads the image file named by the
 * "key_path_wallpaper" extra into the preview with Glide and paints the success title with a
 * horizontal two-color gradient. It then routes back presses through an interstitial ad before
 * finishing. A feedback dialog is requested as soon as the screen is created.
 */
package com.lanbenix.ralvetra.ui.themedetail.wallpaper

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import app.binding.PreviewSuccessBinding
import app.extensions.setBackPressedAction
import app.extensions.showInterstitialAdToFinish
import app.res.Resources2
import app.ralvetra.AppUtils

class WallpaperSuccessActivity : AppCompatActivity() {

    /**
     * Built on first access, which is the setContentView call in onCreate, so every later use of
     * the binding sees the inflated views.
     */
    val binding by lazy {
        PreviewSuccessBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupUi()
        AppUtils.showFeedbackDialog(this) {}
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow goes through the back dispatcher, so it reaches the
            // ad-then-finish action registered at the end of setupUi.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupUi() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(Resources2.Drawable2.ic_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        intent?.let { intent ->
            intent.getStringExtra("key_path_wallpaper")?.let { path ->
                binding.imgPreview.let {
                    Glide.with(this).load(path).into(it)
                }
            }
        }

        val title = getString(Resources2.Text.wallpaper_success_title)
        // The width is measured with the same paint that later receives the shader, so the
        // gradient spans exactly the rendered title, and CLAMP holds the end color past that
        // width.
        val width: Float = binding.tvSuccess.paint.measureText(title)
        // Horizontal gradient across the measured title text
        val linearGradient = LinearGradient(
            0f, 0f, width, 0f,
            intArrayOf(
                getColor(Resources2.Color2.gradient_start),
                getColor(Resources2.Color2.gradient_end)
            ), null,
            Shader.TileMode.CLAMP
        )
        binding.tvSuccess.paint.shader = linearGradient
        binding.tvSuccess.text = title
        setBackPressedAction { showInterstitialAdToFinish() }
    }

}
