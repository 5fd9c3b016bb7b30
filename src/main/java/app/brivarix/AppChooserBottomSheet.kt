/*
 * An abstract bottom sheet shows apps from the subclass's getAppsFlow in two grids: suggestions
 * that match getFilterText, and a main list that the search box narrows. onViewCreated sets up the
 * sheet, then the views and adapters, then starts collecting, so the adapters exist before the
 * first list arrives. allApps and suggestedApps are lists owned here and held by the adapters, so
 * they are refilled in place and then announced with notifyDataSetChanged. A search swaps the main
 * adapter's list for AppSearch results, and a tap in either grid reports the app and dismisses the
 * sheet.
 */
package app.brivarix

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope

import app.binding.AppListBinding
import app.extensions.getResourceInteger
import app.extensions.getScreenHeight
import app.extensions.isLargeScreen
import app.extensions.isPortrait
import app.extensions.observeBackgroundAndCompute
import app.res.Resources2
import app.ralvetra.AppSearch
import app.views.hideKeyboard
import app.views.setVisibility
import app.ralvetra.AppUtils

import com.lanbenix.ralvetra.model.AppItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import androidx.recyclerview.widget.GridLayoutManager

abstract class AppChooserBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: AppListBinding
    /**
     * Holds every search subscription so that onDestroy can clear them together.
     */
    val disposables = CompositeDisposable()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var sheetDialog: BottomSheetDialog
    private lateinit var mAdapter: AppItemAdapter
    private lateinit var suggestAdapter: AppItemAdapter

    /**
     * The main adapter holds this same instance until the first search replaces its list, so it is
     * cleared and refilled, never reassigned.
     */
    private val allApps = arrayListOf<AppItem>()
    private val suggestedApps = arrayListOf<AppItem>()
    /**
     * Only the most recent search, which is disposed before a new one starts so that an older
     * result cannot overwrite a newer one.
     */
    private var searchDisposable: Disposable? = null

    abstract fun onAppSelected(app: AppItem)
    abstract fun getAppsFlow(): Flow<List<AppItem>>
    abstract fun getFilterText(): String?


    override fun getTheme(): Int {
        return Resources2.Style.bottomSheetDialogTheme
    }

    /**
     * The dialog is kept because setupBottomSheet looks up the sheet's container frame through it
     * to set its height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contextThemeWrapper = PickerDialog(requireContext(), theme)
        sheetDialog = contextThemeWrapper
        return contextThemeWrapper
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppListBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding.root
    }


    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet(view)
        setupViews()
        observeApps()
    }


    private fun setupViews() {

        binding.imageviewDialogAppClose.setOnClickListener { dismiss() }
        binding.loadingLayout.setVisibility(true) // Initially show loading

        binding.editextDialogFilterSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Every edit, including one that empties the field, shows the loading layout and
            // starts a fresh search over allApps.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    binding.loadingLayout.setVisibility(true)
                    val query = it.toString()
                    searchApps(query)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        setupRecyclerViews()
    }

    private fun observeApps() {
        lifecycleScope.launch {
            // The loading layout stays visible while the emitted list is empty.
            getAppsFlow().collectLatest { apps ->
                binding.loadingLayout.setVisibility(apps.isEmpty())

                // Update main app list
                allApps.clear()
                allApps.addAll(apps)

                // Update suggested apps
                suggestedApps.clear()
                // Suggestions match the filter case-insensitively on either the package or the
                // name. For example, a filter of "cam" keeps an app named "Camera" or one whose
                // package contains "camera". A null filter leaves the list empty, which hides the
                // suggestions section.
                getFilterText()?.let { initialFilter ->
                    suggestedApps.addAll(apps.filter { app ->
                        app.appPackage.contains(initialFilter, ignoreCase = true) ||
                                app.name.contains(initialFilter, ignoreCase = true)
                    })
                }

                // Update empty states
                updateEmptyState()

                // Update adapters
                mAdapter.notifyDataSetChanged()
                suggestAdapter.notifyDataSetChanged()

                // After a search the main adapter holds search results, so search the new list.
                if (mAdapter.listApp !== allApps) {
                    searchApps(binding.editextDialogFilterSearch.text.toString())
                }
            }
        }
    }


    fun setupRecyclerViews() {
        // Setup main apps adapter
        mAdapter = AppItemAdapter(allApps) { selectedApp ->
            onAppSelected(selectedApp)
            dismiss()
        }

        // Setup suggested apps adapter
        suggestAdapter = AppItemAdapter(suggestedApps) { selectedApp ->
            onAppSelected(selectedApp)
            dismiss()
        }

        binding.gridRecyclerView.apply {
            adapter = suggestAdapter
            layoutManager = GridLayoutManager(
                requireContext(),
                getResourceInteger(Resources2.Menu2.appGridSpanCount)
            )
        }

        binding.appListRecyclerView.apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(
                requireContext(),
                getResourceInteger(Resources2.Menu2.appGridSpanCount)
            )
        }
    }

    /**
     * With suggestions present and the query "ma", the suggestion header, the suggestion grid and
     * the All Apps label are all hidden. Clearing the query shows all three again.
     */
    fun updateEmptyState() {
        val searchQuery = binding.editextDialogFilterSearch.text.toString()
        val hasSuggestions = suggestedApps.isNotEmpty()

        // Show suggestions section only when there are suggestions and search is empty
        val shouldShowSuggestions = hasSuggestions && searchQuery.isEmpty()
        binding.textviewDialogFilterSuggests.visibility = if (shouldShowSuggestions) View.VISIBLE else View.GONE
        binding.gridRecyclerView.visibility = if (shouldShowSuggestions) View.VISIBLE else View.GONE

        // Show/hide "All Apps" label based on search state
        binding.textviewDialogFilterAllApps.visibility = if (searchQuery.isEmpty()) View.VISIBLE else View.GONE
    }

    fun searchApps(query: String) {
        searchDisposable?.dispose()
        val disposable = AppSearch.searchApps(allApps, query).observeBackgroundAndCompute()
            .subscribe { filteredAppItems ->
                mAdapter.listApp = filteredAppItems
                mAdapter.notifyDataSetChanged()

                // Hide loading layout once search completes
                binding.loadingLayout.setVisibility(false)

                // Update UI based on results
                updateEmptyState()
            }

        searchDisposable = disposable
        // The subscription is also added to the composite so that onDestroy clears it even if no
        // later search disposes it.
        addDisposables(disposable)
    }




    private fun addDisposables(vararg disposable: Disposable) {
        disposable.forEach { disposables.add(it) }
    }


    fun setupBottomSheet(view: View) {
        // The fragment's view sits inside the sheet container, and the behaviour is attached to
        // that parent. skipCollapsed makes a downward drag go straight from expanded to hidden.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Hiding the sheet closes the fragment, and runCatching swallows any
                        // exception that dismiss throws. Every other state clears focus from the
                        // search box and hides the keyboard.
                        kotlin.runCatching { dismiss() }
                    } else {
                        binding.editextDialogFilterSearch.clearFocus()
                        bottomSheet.hideKeyboard()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { frameLayout ->
                val layoutParams = frameLayout.layoutParams as CoordinatorLayout.LayoutParams
                // The height is 80% of the screen minus an inset. In portrait, and on small
                // landscape screens, the status bar height is subtracted only when
                // AppUtils.isAtMostQ() is true. On large landscape screens the navigation bar
                // height is subtracted. For example, a 2000 px portrait screen with a 60 px status
                // bar gives 1600 - 60 = 1540 when isAtMostQ() is true, and 1600 otherwise.
                layoutParams.height = (requireContext().getScreenHeight() * 0.8).toInt() - if (requireContext().isPortrait) {
                    if (AppUtils.isAtMostQ()) AppUtils.getStatusBarHeight(requireContext()) else 0
                } else {
                    // Landscape mode
                    if (requireContext().isLargeScreen) {
                        AppUtils.getNavigationBarHeight(requireContext())
                    } else {
                        if (AppUtils.isAtMostQ()) AppUtils.getStatusBarHeight(requireContext()) else 0
                    }
                }
                frameLayout.layoutParams = layoutParams
            }
    }


    /**
     * A plain BottomSheetDialog subclass that adds no behaviour of its own.
     */
    class PickerDialog(context: Context, theme: Int) :
        BottomSheetDialog(context, theme)

    companion object {
        const val ICON_KEY = "icon"
    }

}
