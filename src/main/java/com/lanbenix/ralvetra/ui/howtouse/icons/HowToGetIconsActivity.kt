/*
 * Shows a four-step illustrated guide. onCreate inflates the layout, then setupToolbar colours the
 * status bar and installs the toolbar with a back arrow, then setupContent loads one drawable per
 * step image and labels each step. The up arrow is forwarded to the back-press dispatcher, so it
 * leaves the screen like the system back key.
 */
package com.lanbenix.ralvetra.ui.howtouse.icons

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.binding.OnboardingBinding2 as OnboardingBinding
import app.res.Resources2

class HowToGetIconsActivity : AppCompatActivity() {

    val binding by lazy { OnboardingBinding.inflate(this.layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(this.binding.root)
        this.setupToolbar()
        this.setupContent()
    }

    private fun setupToolbar() {
        // getColor turns the colour resource into an ARGB int, because statusBarColor takes a
        // colour value, not a resource id.
        this.window.statusBarColor = getColor(Resources2.Color2.statusBar)
        this.setSupportActionBar(this.binding.toolbar)
        this.supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeAsUpIndicator(Resources2.Drawable2.icBack)
        }
    }

    private fun setupContent() {
        // Glide.with the activity ties each load to the activity's lifecycle, so pending loads
        // stop when it is destroyed.
        com.bumptech.glide.Glide.with(this@HowToGetIconsActivity)
            .load(Resources2.Drawable2.iconsStep1).into(binding.imgStep1)
        com.bumptech.glide.Glide.with(this@HowToGetIconsActivity)
            .load(Resources2.Drawable2.iconsStep2).into(binding.imgStep2)
        com.bumptech.glide.Glide.with(this@HowToGetIconsActivity)
            .load(Resources2.Drawable2.iconsStep3).into(binding.imgStep3)
        com.bumptech.glide.Glide.with(this@HowToGetIconsActivity)
            .load(Resources2.Drawable2.iconsStep4).into(binding.imgStep4)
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
