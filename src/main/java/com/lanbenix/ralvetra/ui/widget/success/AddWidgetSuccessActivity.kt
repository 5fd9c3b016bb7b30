/*
 * Confirms that a home-screen widget was added and shows its preview. initViews sets up the
 * toolbar and the gradient title, then reads the WidgetDb and size code from the intent. It then
 * installs the close handler and finally asks for feedback. Only a
 * "lanbenix.ralvetra.WIDGET_ACCEPTED" intent records the app widget id through the view model. The
 * preview image, the optional photo frame and, for small widgets, a narrower preview width all
 * come from that same WidgetDb and size. Closing returns to MainActivity only when the intent
 * carries CONFIGURE_REDIRECTED_KEY set to true.
 */
package com.lanbenix.ralvetra.ui.widget.success

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelLazy
import com.lanbenix.ralvetra.base.BaseActivity
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.PhotoWidget
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.model.widget.getWidgetSize
import com.lanbenix.ralvetra.ui.main.MainActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.binding.ResultBinding
import app.extensions.setBackPressedAction
import base.BaseInput
import base.InputViewModelFactory
import app.res.Resources2
import app.ralvetra.AppUtils
import widgetconfigure.WidgetConfigureViewModel

class AddWidgetSuccessActivity : BaseActivity<ResultBinding, WidgetConfigureViewModel>() {
    companion object {
        const val CONFIGURE_REDIRECTED_KEY = "CONFIGURE_REDIRECTED"
    }

    private fun handleIntent() {
        // The class-typed getParcelableExtra is used on newer platforms, and the untyped,
        // deprecated form is cast on older ones; either path yields null when the extra is absent.
        val widgetDb = if (AppUtils.isAtLeastT()) {
            intent.getParcelableExtra("widget_db", WidgetDb::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("widget_db") as? WidgetDb
        }
        val widgetSize = intent.getIntExtra("WIDGET_SIZE", 0)
        if (intent.action == "lanbenix.ralvetra.WIDGET_ACCEPTED") {
            // Falls back to the first placed widget of this size when no id was passed
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
                .takeIf { it != 0 }
                ?: AppWidgetManager
                    .getInstance(this)
                    .getAppWidgetIds(AppUtils.getWidgetComponent(this, getWidgetSize(widgetSize)))
                    .firstOrNull()
                ?: 0
            // Zero here means no id arrived in the extra and no placed widget of this size was
            // found, so nothing is recorded.
            if (appWidgetId != 0) {
                // When the WidgetDb extra is missing, 0 is passed as the widget id.
                saveWidgetId(widgetDb?.id ?: 0, widgetSize, appWidgetId)
            }
        }
        showPreview(widgetDb, widgetSize)
    }

    /**
     * Declared as an extension on its own class, so it is called like a plain member.
     */
    private fun AddWidgetSuccessActivity.setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayShowHomeEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(Resources2.Drawable2.ic_back)
        }
    }

    private fun setupTitleGradient() {
        val title = getString(Resources2.Text.widget_success_title)
        val width: Float = binding.successText.paint.measureText(title)
        val linearGradient = LinearGradient(
            0f, 0f, width, 0f,
            intArrayOf(
                getColor(Resources2.Color2.gradient_start),
                getColor(Resources2.Color2.gradient_end)
            ),
            null,
            Shader.TileMode.CLAMP
        )
        binding.successText.paint.shader = linearGradient
        binding.successText.text = title
    }

    private fun setupCloseHandler() {
        setBackPressedAction {
            // Both paths finish this screen; MainActivity is started first only when this screen
            // was reached from the configure flow.
            if (intent.getBooleanExtra(CONFIGURE_REDIRECTED_KEY, false)) {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }
    }

    override fun initViews() {
        setupToolbar()
        setupTitleGradient()
        handleIntent()
        setupCloseHandler()
        // The dialog is skipped if the activity is already closing or destroyed at this point.
        if (!isDestroyed && !isFinishing) {
            AppUtils.showFeedbackDialog(this) {}
        }
    }

    /**
     * Passes the three values straight to the view model's addWidget.
     */
    fun saveWidgetId(widgetId: Long, widgetSize: Int, appWidgetId: Int) {
        viewModel.addWidget(widgetId, widgetSize, appWidgetId)
    }

    fun showPreview(widgetDb: WidgetDb?, widgetSize: Int) {
        val size = getWidgetSize(widgetSize)
        // With a null WidgetDb, no preview or frame is loaded, but the small-size width change
        // below still runs.
        widgetDb?.also {
            val previewFilePath = AppUtils.resolveCachedFile(this, it.getPreviewPath(size))
            Glide.with(this)
                .load(previewFilePath)
                .into(binding.previewImage)
            // The frame stays hidden unless a photo widget's frame file is found on disk.
            binding.frameImage.visibility = View.GONE
            if (widgetDb.collection == "photo") {
                // runCatching drops any exception from parsing or loading, leaving the frame
                // hidden; JSON syntax errors are also caught inside and turned into a null model.
                runCatching {
                    val widgetDataJson = when (size) {
                        WidgetSize.SMALL -> widgetDb.widgetSmallData
                        WidgetSize.MEDIUM -> widgetDb.widgetMediumData
                        WidgetSize.BIG -> widgetDb.widgetBigData
                    }
                    val widgetType = object : TypeToken<PhotoWidget>() {}.type
                    val photoWidgetModel: PhotoWidget? = try {
                        Gson().fromJson(widgetDataJson, widgetType)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        null
                    }
                    photoWidgetModel?.let { photoWidget ->
                        val frameFilePath = AppUtils.resolveCachedFile(this, "widgets/${photoWidget.photoFrame}")
                        if (frameFilePath.exists()) {
                            Glide.with(this)
                                .load(frameFilePath)
                                .into(binding.frameImage)
                            binding.frameImage.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // Only small widgets change the layout: preview_layout is set to 40% of the root width,
        // and other sizes keep the width from the layout.
        if (size == WidgetSize.SMALL) {
            ConstraintSet().apply {
                // Cloning copies the root's current constraints, so applying the set changes only
                // that width.
                clone(binding.root)
                constrainPercentWidth(Resources2.Id.preview_layout, 0.4f)
                binding.root.setConstraintSet(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun createBinding(): Lazy<ResultBinding> =
        lazy { ResultBinding.inflate(layoutInflater) }

    /**
     * The view model comes from this activity's viewModelStore and is built by a factory wrapping
     * WidgetConfigureInput for the application.
     */
    override fun createViewModel(): Lazy<WidgetConfigureViewModel> =
        ViewModelLazy(
            WidgetConfigureViewModel::class,
            { viewModelStore },
            {
                InputViewModelFactory(
                    BaseInput.WidgetConfigureInput(application)
                )
            },
            { defaultViewModelCreationExtras }
        )
}
