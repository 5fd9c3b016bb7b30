/*
 * Shows a confirmation screen after a sticker is added, with a gradient-painted heading, the
 * sticker image and a toolbar offering close and a setup guide. onCreate sets the lazily inflated
 * binding as content, then configures the toolbar, then fills the heading and image from the
 * "sticker" intent extra. The image comes from a local file when one exists at the sticker's path,
 * otherwise from the storage reference for that path. Without a usable sticker extra the activity
 * finishes itself.
 */
package com.lanbenix.ralvetra.ui.sticker.success

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.lanbenix.ralvetra.data.model.StickerDb
import com.lanbenix.ralvetra.ui.howtouse.sticker.HowToSetUpStickerActivity
import com.bumptech.glide.Glide
import app.binding.SuccessBinding
import res.R
import app.ralvetra.AppUtils
import app.ralvetra.ThemeStorageRefs

class AddSuccessActivity : AppCompatActivity() {
    val binding by lazy { SuccessBinding.inflate(layoutInflater) }

    /**
     * The gradient runs horizontally from x=0 to the measured width of the text in the current
     * paint, so one sweep from orange_top to orange_bottom spans exactly the string; MIRROR
     * reflects it beyond that width.
     */
    private fun createGradientShader(text: String): Shader {
        val textSize = binding.successText.paint.measureText(text)
        return LinearGradient(
            0f, 0f, textSize, 0f,
            intArrayOf(getColor(R.color.orange_top), getColor(R.color.orange_bottom)),
            null,
            Shader.TileMode.MIRROR
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_action_close)
        }
    }

    private fun loadStickerImage() {
        val text = getString(R.string.sticker_added_successfully)
        binding.successText.apply {
            // The shader goes on the TextView's paint, so every glyph of the text is drawn with
            // the gradient rather than a flat text colour.
            paint.shader = createGradientShader(text)
            setText(text)
        }

        // Load sticker image; the typed getParcelableExtra overload is only used on newer APIs
        val successBox = if (AppUtils.isAtLeastT()) {
            intent.getParcelableExtra("sticker", StickerDb::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("sticker") as? StickerDb
        }
        // Nothing is loaded when the extra is missing or is not a StickerDb, because the safe cast
        // then yields null.
        successBox?.let { item ->
            val localFile = AppUtils.resolveFile(this, item.stickerFilePath)
            // A file already on the device is preferred; otherwise Glide is given the
            // ThemeStorageRefs child for the same relative path.
            if (localFile.exists()) {
                Glide.with(this).load(localFile).into(binding.successImage)
            } else {
                val imgRef = ThemeStorageRefs.child(item.stickerFilePath)
                Glide.with(this).load(imgRef).into(binding.successImage)
            }
        }
        // With no sticker the screen would show an empty image, so it closes instead.
        if (successBox == null) finish()
    }

    private fun openSetupGuide() {
        val intent = Intent(this, HowToSetUpStickerActivity::class.java)
        startActivity(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        loadStickerImage()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.setup_guide, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button shows a close icon and goes through the back dispatcher, so any
            // registered back callbacks still run.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            R.id.setup_guide -> openSetupGuide()
        }
        return super.onOptionsItemSelected(item)
    }

}
