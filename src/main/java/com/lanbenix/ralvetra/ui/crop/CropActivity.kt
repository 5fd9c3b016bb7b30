/*
 * Runs a square image-cropping screen and returns the saved crop's URI to the caller. A caller
 * builds the launch intent with createIntent, which packs the source URI, crop options, a
 * corner-rounding fraction and screen-sized output bounds into extras. onCreate loads that URI
 * into the crop view. Choosing the crop menu action crops on the IO dispatcher, rounds the
 * corners, saves the bitmap and sets RESULT_OK before finishing. The intent extras are the state
 * that every later step reads.
 */
package com.lanbenix.ralvetra.ui.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.CropperScreenBinding
import app.res.Resources2
import app.ralvetra.AppUtils
import app.ralvetra.BitmapUtils
import app.extensions.getScreenHeight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.canhub.cropper.CropImageOptions

class CropActivity : AppCompatActivity() {

    companion object {
        const val CROP_INPUT_URI = "crop_input_uri"

        const val CROP_MAX_WIDTH = "crop_max_width"
        const val CROP_MAX_HEIGHT = "crop_max_height"

        const val OUTPUT_URI = "output_uri"

        /** Name of the saved file when cropping a custom icon */
        const val FILE_NAME = "file_name"

        const val IMAGE_CROPPED = "image_cropped"

        fun createIntent(context: Context, imageUri: Uri): Intent {
            val intent = Intent(context, CropActivity::class.java)

            val colorPrimary = context.getColor(Resources2.Color2.color_primary)
            val colorPrimaryDark = context.getColor(Resources2.Color2.color_primary_dark)

            // The crop frame is locked to a 1:1 ratio, so every crop is square.
            val options = CropImageOptions(
                showProgressBar = true,
                multiTouchEnabled = true,
                fixAspectRatio = true,
                aspectRatioX = 1,
                aspectRatioY = 1,
                borderCornerColor = colorPrimary,
                guidelinesColor = colorPrimaryDark
            )

            val bundle = Bundle().apply {
                putParcelable(
                    "CROP_IMAGE_EXTRA_OPTIONS",
                    options
                )
            }

            intent.apply {
                putExtra(CROP_INPUT_URI, imageUri)
                // This is a fraction of the cropped bitmap's height, not a pixel value: a 400 px
                // tall crop gets a corner radius of 400 × 0.15 = 60 px in cropImageAndSave.
                putExtra("round_corner", .15f)

                putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                // The display's width and height become the bounds passed to getCroppedImage.
                putExtra(CROP_MAX_WIDTH, context.resources.displayMetrics.widthPixels)
                putExtra(CROP_MAX_HEIGHT, context.getScreenHeight())
            }
            return intent
        }
    }

    /**
     * Inflated on first access, which happens in onCreate's setContentView, so views are ready
     * before the toolbar and image setup.
     */
    val binding by lazy {
        CropperScreenBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        loadInputImage()
    }

    private fun setupToolbar() {
        // Init Toolbar
        setSupportActionBar(binding.toolbar)
        // Back button on Toolbar
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(Resources2.Drawable2.ic_back)
        }
    }

    fun loadInputImage() {
        binding.loadingView.root.isVisible = false
        // Get Image Uri
        val uri = if (AppUtils.isAtLeastT()) {
            intent.getParcelableExtra(
                CROP_INPUT_URI,
                Uri::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(CROP_INPUT_URI) as? Uri
        }
        binding.cropImage.setImageUriAsync(uri)
    }

    fun cropImageAndSave() {
        binding.loadingView.root.isVisible = true
        lifecycleScope.launch(Dispatchers.IO) {
            val cropImageView = binding.cropImage
            // The 1024 fallback applies only when the intent was not built by createIntent.
            val maxWidth = intent.getIntExtra(CROP_MAX_WIDTH, 1024)
            val maxHeight = intent.getIntExtra(CROP_MAX_HEIGHT, 1024)

            // If no crop is produced, the spinner is hidden and the coroutine ends with no result
            // set, so the screen stays open.
            val bitmap = cropImageView.getCroppedImage(maxWidth, maxHeight) ?: run {
                launch(Dispatchers.Main) { binding.loadingView.root.isVisible = false }
                return@launch
            }

            val returnIntent = Intent()
            val outputBitmap =
                if (intent?.hasExtra("round_corner") == true) {
                    val cornerRadius = bitmap.height * intent.getFloatExtra("round_corner", 0f)
                    BitmapUtils.roundCorners(bitmap, cornerRadius)
                } else {
                    bitmap
                }

            // Whatever URI saveCroppedBitmap returns is handed back under OUTPUT_URI.
            val result = saveCroppedBitmap(outputBitmap)
            returnIntent.putExtra(OUTPUT_URI, result)
            // The result is set before finish() is posted to the main thread, so the caller
            // receives it.
            setResult(Activity.RESULT_OK, returnIntent)

            launch(Dispatchers.Main) {
                binding.loadingView.root.isVisible = false
                finish()
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate custom menu for cropping
        menuInflater.inflate(Resources2.Menu2.menu_crop, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar arrow goes through the back dispatcher like system back, so no result is
            // set and the caller sees RESULT_CANCELED.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            // This only starts the background crop and returns at once; the screen closes later
            // from the coroutine.
            Resources2.Id2.action_crop -> cropImageAndSave()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * createIntent sets neither is_custom_icon nor FILE_NAME, so its crops go to the cache. With
     * the flag set, the image is saved to storage under FILE_NAME, or under IMAGE_CROPPED's value
     * if that extra is absent.
     */
    suspend fun saveCroppedBitmap(bitmap: Bitmap): Uri? {
        return if (intent.getBooleanExtra("is_custom_icon", false))
            BitmapUtils.saveImageToStorage(
                this,
                bitmap,
                intent.getStringExtra(FILE_NAME) ?: IMAGE_CROPPED
            )
        else BitmapUtils.saveImageToCache(this, bitmap)
    }
}
