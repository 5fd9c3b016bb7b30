/*
 * Shows a four-step illustrated sticker guide: onCreate sets the inflated layout as content,
 * installs the toolbar with a back arrow, then fills the four images and the four step labels.
 * Tapping the up arrow is forwarded to the back-press dispatcher, so it closes the screen as the
 * system back key would.
 */
package com.lanbenix.ralvetra.ui.howtouse.sticker

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.binding.TutorialBinding
import app.res.Resources2

class HowToSetUpStickerActivity : AppCompatActivity() {

    val binding by lazy { TutorialBinding.inflate(this.layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(this.binding.root)
        this.setupToolbar()
        this.setupContent()
    }

    private fun setupToolbar() {
        this.setSupportActionBar(this.binding.toolbar)
        this.supportActionBar?.apply {
            this.setDisplayShowHomeEnabled(true)
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeAsUpIndicator(Resources2.Drawable2.icBack)
        }
    }

    private fun setupContent() {
        // Each image is loaded through Glide into its own view, and the four pairs of drawable and
        // view must stay matched by step.
        com.bumptech.glide.Glide.with(this@HowToSetUpStickerActivity)
            .load(Resources2.Drawable2.stickerStep1).into(binding.image1)
        com.bumptech.glide.Glide.with(this@HowToSetUpStickerActivity)
            .load(Resources2.Drawable2.stickerStep2).into(binding.image2)
        com.bumptech.glide.Glide.with(this@HowToSetUpStickerActivity)
            .load(Resources2.Drawable2.stickerStep3).into(binding.image3)
        com.bumptech.glide.Glide.with(this@HowToSetUpStickerActivity)
            .load(Resources2.Drawable2.stickerStep4).into(binding.image4)

        // The same stepNumber resource is formatted with the step index as its argument, so label
        // 3 comes from getString(stepNumber, 3).
        binding.tvStep1.text = getString(Resources2.Text.stepNumber, 1)
        binding.tvStep2.text = getString(Resources2.Text.stepNumber, 2)
        binding.tvStep3.text = getString(Resources2.Text.stepNumber, 3)
        binding.tvStep4.text = getString(Resources2.Text.stepNumber, 4)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
