/*
 * Serves as a menu screen: after inflating its layout and setting up the toolbar, it wires three
 * tappable layouts that each start a separate tutorial activity for icons, widgets or stickers.
 * The back press gets the action passed to setBackPressedAction, which calls
 * showInterstitialAdToFinish. The toolbar's up arrow calls onBackPressedDispatcher.onBackPressed,
 * so it takes whatever back handling is registered rather than finishing directly.
 */
package com.lanbenix.ralvetra.ui.howtouse

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.binding.MainScreenBinding
import app.extensions.setBackPressedAction
import app.extensions.showInterstitialAdToFinish
import app.res.Resources2
import com.lanbenix.ralvetra.ui.howtouse.icons.HowToGetIconsActivity
import com.lanbenix.ralvetra.ui.howtouse.sticker.HowToSetUpStickerActivity
import com.lanbenix.ralvetra.ui.howtouse.widget.HowToGetWidgetActivity

class HelpActivity : AppCompatActivity() {

    val binding by lazy { MainScreenBinding.inflate(this.layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(this.binding.root)
        this.setupToolbar()
        this.setupClicks()
        this.setBackPressedAction {
            showInterstitialAdToFinish()
        }
    }

    private fun setupToolbar() {
        this.setSupportActionBar(this.binding.toolbar)
        this.supportActionBar?.apply {
            this.setDisplayShowHomeEnabled(true)
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeAsUpIndicator(Resources2.Drawable2.icBack)
        }
    }

    /**
     * Each click starts a new activity on top of this one without finishing it, so leaving a
     * tutorial returns here.
     */
    private fun setupClicks() {
        this.binding.iconsLayout.setOnClickListener {
            this.startActivity(
                Intent(
                    this@HelpActivity,
                    HowToGetIconsActivity::class.java
                )
            )
        }
        this.binding.widgetsLayout.setOnClickListener {
            this.startActivity(
                Intent(
                    this@HelpActivity,
                    HowToGetWidgetActivity::class.java
                )
            )
        }
        this.binding.stickerLayout.setOnClickListener {
            this.startActivity(
                Intent(
                    this@HelpActivity,
                    HowToSetUpStickerActivity::class.java
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The dispatcher runs the latest enabled callback, so a home tap takes the same path as
        // the system back key.
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
