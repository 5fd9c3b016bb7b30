/*
 * Shows a screen whose layout is the toolbar binding, makes that toolbar the action bar with a
 * back-arrow up button, and hands the up-button tap to the back-press dispatcher so it leaves the
 * screen like the system back key.
 */
package com.lanbenix.ralvetra.ui.howtouse

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.binding.ToolbarLayoutBinding
import app.res.Resources2

class FaqActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { ToolbarLayoutBinding.inflate(this.layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(this.binding.root)
        this.setupToolbar()
    }

    private fun setupToolbar() {
        this.setSupportActionBar(this.binding.toolbar)
        this.supportActionBar?.apply {
            this.setDisplayShowHomeEnabled(true)
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeAsUpIndicator(Resources2.Drawable2.icBack)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }


}
