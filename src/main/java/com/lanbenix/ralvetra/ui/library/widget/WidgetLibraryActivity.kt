/*
 * Shows the app's widgets in a tabbed pager with three size tabs, and keeps a loading indicator up
 * until the view model's widget flow first emits. The adapter shares the activity's widgetList,
 * and each emission refills that list in place before notifying the adapter. Adapter callbacks
 * lead to three actions: adding a widget unless one of that size is already added, confirming
 * removal through a dialog, and requesting a photo preview from the view model. Tabs use custom
 * label views that are styled when created and restyled by a selection listener.
 */
package com.lanbenix.ralvetra.ui.library.widget

import android.widget.Toast
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.TabItemBinding
import app.binding.TabbedBannerBinding
import app.dialog.ConfirmDialog
import app.extensions.dpToPxInt
import app.extensions.makeToast
import res.R
import app.ralvetra.AppUtils
import app.widget.library.WidgetLibraryViewModel
import app.widget.library.WidgetSizeAdapter
import com.lanbenix.ralvetra.base.BaseActivity
import com.lanbenix.ralvetra.data.model.WidgetAddedAndInfo
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.model.widget.toInt
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.collections.toList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import base.BaseInput
import base.InputViewModelFactory

class WidgetLibraryActivity : BaseActivity<TabbedBannerBinding, WidgetLibraryViewModel>() {
    /**
     * The adapter holds this same list. It must be changed in place (clear and addAll), never
     * reassigned, or the adapter keeps showing the old list.
     */
    val widgetList = ArrayList<WidgetAddedAndInfo>()
    /**
     * Assigned in setupPager. initViews runs that before observeWidgets, so the collector can call
     * notifyDataSetChanged on it.
     */
    lateinit var mAdapter: WidgetSizeAdapter

    override fun createBinding(): Lazy<TabbedBannerBinding> {
        return lazy {
            TabbedBannerBinding.inflate(layoutInflater)
        }
    }

    override fun createViewModel(): Lazy<WidgetLibraryViewModel> {
        return viewModels { InputViewModelFactory(BaseInput.LibraryInput(application)) }
    }

    /**
     * Order matters here. setupPager must run before observeWidgets because the collector uses
     * mAdapter, and the loading view is shown before any data can arrive to hide it.
     */
    override fun initViews() {
        setupToolbar()
        showLoading()
        setupPager()
        observeWidgets()
    }

    private fun setupToolbar() = with(binding) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    private fun showLoading() = with(binding) {
        loading.visibility = View.VISIBLE
    }

    private fun setupPager() = with(binding) {
        val tabTitles = listOf(
            getString(R.string.tab_small),
            getString(R.string.tab_medium),
            getString(R.string.tab_large)
        )

        // The first callback adds a widget, the second asks before removing one, and the third
        // loads a preview for the given widget and size.
        mAdapter = WidgetSizeAdapter(
            widgetList, compositeDisposable,
            { widget, widgetSize ->
                // Only one widget of each size may be added
                if (widget.widgetsAdded.any { it.widgetSize == widgetSize.toInt() }) {
                    makeToast(getString(R.string.widget_already_added), Toast.LENGTH_SHORT).show()
                } else {
                    AppUtils.addWidget(this@WidgetLibraryActivity, widget.widgetDb, widgetSize)
                }
            },
            { widget, widgetSize ->
                confirmAddWidget(widget, widgetSize)
            },
            { widget, widgetSize ->
                viewModel.loadPhotoPreview(widget, widgetSize)
            }
        )

        pager.adapter = mAdapter

        // The mediator calls configureTab once for each pager page. Position indexes tabTitles, so
        // the adapter must report at most three pages, or tabTitles[position] throws.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            configureTab(tab, position, tabTitles)
        }.attach()

        // This applies the same two styles as configureTab, so the two must be changed together.
        // Reselecting a tab changes nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    it.findViewById<TextView>(R.id.tab_name_label).apply {
                        setTextColor(context.getColor(R.color.tab_primary))
                        setBackgroundResource(R.drawable.bg_tab_selected)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    it.findViewById<TextView>(R.id.tab_name_label).apply {
                        setTextColor(context.getColor(R.color.tab_text_unselected))
                        setBackgroundColor(context.getColor(R.color.tab_primary))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun configureTab(
        tab: TabLayout.Tab,
        position: Int,
        tabTitles: List<String>
    ) = binding.run {
        val customTab = TabItemBinding.inflate(LayoutInflater.from(root.context))
        with(customTab.tabNameLabel) {
            text = tabTitles[position]
            minWidth = dpToPxInt(50)
            // Initial styling comes from the pager's current item, because the listener only
            // reacts to later selection changes.
            if (position == pager.currentItem) {
                setTextColor(context.getColor(R.color.tab_primary))
                setBackgroundResource(R.drawable.bg_tab_selected)
            } else {
                setTextColor(context.getColor(R.color.tab_text_unselected))
                setBackgroundColor(context.getColor(R.color.tab_primary))
            }
        }
        tab.customView = customTab.root
    }


    private fun observeWidgets() {
        lifecycleScope.launch {
            // Each emission replaces the whole list. The loading view is hidden after the first
            // emission, even if it is empty.
            viewModel.getWidgets().collectLatest {
                widgetList.clear()
                widgetList.addAll(it.toList())
                mAdapter.notifyDataSetChanged()
                binding.loading.visibility = View.GONE
            }
        }
    }

    private fun confirmAddWidget(widget: WidgetAddedAndInfo, widgetSize: WidgetSize) {
        // Skips the dialog when the activity is finishing or destroyed, because a dialog needs a
        // live window.
        if (isDestroyed || isFinishing) return
        ConfirmDialog.create(this@WidgetLibraryActivity)
            .setTitle(getString(R.string.dialog_widget_title))
            .setMessage(getString(R.string.dialog_widget_message))
            .setOkText(getString(R.string.dialog_widget_confirm))
            .setOkAction {
                // Removal happens only when the user presses OK. Dismissing the dialog leaves the
                // widget in place.
                viewModel.removeWidget(widget, widgetSize)
            }
            .show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
