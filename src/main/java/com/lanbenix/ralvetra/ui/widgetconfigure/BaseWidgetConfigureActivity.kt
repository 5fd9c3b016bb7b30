/*
 * Lets the user choose which stored widget design fills a home-screen widget being placed, for one
 * size fixed by a subclass. initViews marks the result cancelled, reads the host widget id, then
 * builds the toolbar, a grid adapter over the shared widgets list, and a flow observer that
 * refills that list with entries holding data for this size. Tapping an entry either warns that it
 * is already added at this size, or records it through the view model, returns RESULT_OK with the
 * widget id and opens the success screen. The adapter must exist before the observer starts,
 * because the observer calls notifyDataSetChanged on it.
 */
package com.lanbenix.ralvetra.ui.widgetconfigure

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import databinding.WidgetConfigureBinding
import app.extensions.getResourceInteger
import app.extensions.makeToast
import app.extensions.setBackPressedAction
import app.widget.library.WidgetListAdapter
import widgetconfigure.WidgetConfigureViewModel
import com.lanbenix.ralvetra.base.BaseActivity
import com.lanbenix.ralvetra.data.model.WidgetAddedAndInfo
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.model.widget.toInt
import com.lanbenix.ralvetra.ui.main.MainActivity
import com.lanbenix.ralvetra.ui.widget.success.AddWidgetSuccessActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger
import analytics.AnalyticsEvent
import base.BaseInput.WidgetConfigureInput
import base.InputViewModelFactory
import res.R

abstract class BaseWidgetConfigureActivity :
    BaseActivity<WidgetConfigureBinding, WidgetConfigureViewModel>() {
    /**
     * The host's widget id starts at 0, which equals INVALID_APPWIDGET_ID, so an intent without
     * extras also makes readWidgetId finish.
     */
    private var widgetId = 0

    @SuppressLint("NotifyDataSetChanged")
    private lateinit var adapter: WidgetListAdapter
    abstract val widgetSize: WidgetSize
    /**
     * The adapter holds this same list instance, and the observer changes it in place instead of
     * replacing it, so the adapter sees each refill.
     */
    private val widgets = arrayListOf<WidgetAddedAndInfo>()

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        val homeAsUp = actionBar != null
        if (homeAsUp) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left)
        }
    }

    private fun observeWidgets() {
        lifecycleScope.launch {
            // collectLatest cancels an unfinished block when a new list is emitted, but this block
            // never suspends, so each emission is fully applied.
            viewModel.widgetsFlow().collectLatest { widgetListDb ->
                widgets.clear()
                // Only entries with data for the current size are kept; for example, a widget with
                // big data but empty small data shows on the big screen only.
                widgets.addAll(widgetListDb.filter { widget ->
                    when (widgetSize) {
                        WidgetSize.BIG -> {
                            widget.widgetDb.widgetBigData.isNotEmpty()
                        }

                        WidgetSize.MEDIUM -> {
                            widget.widgetDb.widgetMediumData.isNotEmpty()
                        }

                        WidgetSize.SMALL -> {
                            widget.widgetDb.widgetSmallData.isNotEmpty()
                        }
                    }
                })
                // The placeholder image and the list are always shown opposite each other.
                binding.imgEmpty.visibility =
                    if (widgets.isEmpty()) View.VISIBLE else View.GONE
                binding.rvWidget.visibility =
                    if (widgets.isEmpty()) View.GONE else View.VISIBLE

                adapter.notifyDataSetChanged()
            }
        }

    }

    override fun initViews() {
        // The result is set to cancelled first, so leaving by back or with an invalid id tells the
        // host not to place the widget.
        setResult(RESULT_CANCELED)
        setBackPressedAction {
            val manager = supportFragmentManager

            // When no fragments are stacked, MainActivity is started before this screen finishes.
            if (0 == manager.backStackEntryCount) {
                val startMain = Intent(this, MainActivity::class.java)
                startActivity(startMain)
            }
            finish()
        }
        readWidgetId()
        setupToolbar()
        setupRecyclerView()

        observeWidgets()
    }

    private fun readWidgetId() {
        intent.extras?.let {
            widgetId = it.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }
        // finish() does not return early here, so the rest of initViews still runs.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        }
    }

    private fun setupRecyclerView() {
        adapter = WidgetListAdapter(
            listWidgets = widgets,
            widgetSize = widgetSize,
            showActions = false,
            subscription = compositeDisposable,
            onClickWidget = { widgetAddedAndInfo ->
                val isWidgetPinned = widgetAddedAndInfo.widgetsAdded.firstOrNull { it.widgetSize == widgetSize.toInt() }
                if (isWidgetPinned != null) {
                    this@BaseWidgetConfigureActivity.makeToast(getString(R.string.widget_already_added), Toast.LENGTH_SHORT).show()
                } else {
                    saveWidget(widgetAddedAndInfo.widgetDb)
                }
            }, onClickRemove = { },
            getPhotoPreview = { widget, size ->
                viewModel.loadPreview(widget, size)
            }
        )
        binding.rvWidget.let {
            // The column count comes from a resource; small items take one span and other sizes
            // two, so with 4 columns small items fit four per row and others two.
            val gridLayoutManager = GridLayoutManager(this, getResourceInteger(R.integer.widget_span_count))
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (widgetSize == WidgetSize.SMALL) 1 else 2
                }

            }
            it.adapter = adapter
            it.layoutManager = gridLayoutManager
        }
    }

    private fun openSuccessScreen(widgetDb: WidgetDb) {

        val intent = Intent(this, AddWidgetSuccessActivity::class.java).apply {
            putExtra("widget_db", widgetDb)
            putExtra("WIDGET_SIZE", widgetSize.toInt())
            putExtra("CONFIGURE_REDIRECTED", true)
        }
        startActivity(intent)
        finish()
    }

    private fun saveWidget(widgetDb: WidgetDb) {

        // This links the stored widget, the size code and the host widget id.
        viewModel.addWidget(widgetDb.id, widgetSize.toInt(), widgetId)
        // Only the "quote" collection logs a selection event.
        if (widgetDb.collection == "quote") {
            AnalyticsLogger.logEvent(AnalyticsEvent.QuoteSelected())
        }
        // On RESULT_OK the host expects EXTRA_APPWIDGET_ID in the returned intent.
        val resultValue = Intent().apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

        }
        setResult(RESULT_OK, resultValue)
        openSuccessScreen(widgetDb)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow follows the same back handling as the system back button.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun createViewModel() = viewModels<WidgetConfigureViewModel> {
        InputViewModelFactory(WidgetConfigureInput(application))
    }

    override fun createBinding(): Lazy<WidgetConfigureBinding> = lazy {
        WidgetConfigureBinding.inflate(layoutInflater)
    }
}
