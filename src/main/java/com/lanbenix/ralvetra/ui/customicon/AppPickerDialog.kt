/*
 * A bottom sheet lets the user pick an app for a CustomIcon passed in through newInstance. Once
 * the view exists, onViewCreated sizes and expands the sheet, wires the search field and grid,
 * then collects the activity-scoped view model's app list into the shared apps list. Typing in the
 * search field runs AppSearch over that list and swaps the adapter's list for the results. Tapping
 * an app writes its package, label and unlock flag onto the icon read from the arguments, notifies
 * the host listener if there is one, and dismisses the sheet.
 */
package com.lanbenix.ralvetra.ui.customicon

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
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.brivarix.AppItemAdapter
import app.binding.AppListBinding
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.model.AppItem
import com.lanbenix.ralvetra.model.CustomIcon
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.extensions.getResourceInteger
import app.extensions.getScreenHeight
import app.extensions.isLargeScreen
import app.extensions.isPortrait
import app.extensions.observeBackgroundAndCompute
import icons.AppPickerViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.res.Resources2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ralvetra.AppSearch
import app.ralvetra.AppUtils
import app.views.hideKeyboard
import app.views.setVisibility

class AppPickerDialog : BottomSheetDialogFragment() {

    /**
     * Implemented by the host; onAttach stores it only when the attaching context implements it,
     * so with any other host the icon is updated with no callback.
     */
    interface OnIconUpdatedListener {
        fun onIconUpdated()
    }

    private lateinit var binding: AppListBinding

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private lateinit var mAdapter: AppItemAdapter

    /**
     * Owned by the activity rather than this fragment, so the loaded app list outlives each dialog
     * instance and is the same view model the activity itself gets.
     */
    private val viewModel by viewModels<AppPickerViewModel>(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private lateinit var sheetDialog: BottomSheetDialog

    /**
     * Full unfiltered list; the adapter is built on this same instance, which lets
     * observeViewModel tell by identity whether search results are showing instead.
     */
    private val apps = ArrayList<AppItem>()

    private var listener: OnIconUpdatedListener? = null

    private val disposables = CompositeDisposable()

    /**
     * Only the latest search, kept so the next keystroke can cancel it.
     */
    private var searchDisposable: Disposable? = null

    companion object {
        const val TAG = "AppPickerDialog"
        const val ARG_ICON = "icon"

        /**
         * The icon travels in the arguments bundle so it survives fragment recreation; the click
         * handler in setupRecyclerView reads it back under ARG_ICON.
         */
        fun newInstance(icon: CustomIcon): AppPickerDialog {
            val dialog = AppPickerDialog()
            val args = Bundle()
            args.putParcelable(ARG_ICON, icon)
            dialog.arguments = args
            return dialog
        }
    }

    private fun setupRecyclerView() {
        mAdapter = AppItemAdapter(apps) { app ->
            arguments?.let {
                // The class-taking getParcelable overload exists only on newer platforms, so older
                // ones fall back to the untyped call.
                val icon = if (AppUtils.isAtLeastT()) {
                    it.getParcelable(ARG_ICON, CustomIcon::class.java)
                } else {
                    it.getParcelable<CustomIcon>(ARG_ICON)
                }
                if (icon != null) {
                    icon.appSelected = app.appPackage
                    icon.iconLabel = app.name
                    icon.isUnlocked = BaseBillingActivity.hasAnyProduct()
                    listener?.onIconUpdated()
                }
            }
            // Dismisses even when the arguments or the icon are missing, so a tap always closes
            // the sheet.
            dismiss()
        }
        binding.appListRecyclerView.adapter = mAdapter
        // Column count comes from a resource integer, so it can vary by configuration.
        binding.appListRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), getResourceInteger(Resources2.Menu2.spanCount))
    }

    /**
     * Adds each subscription to the bag; nothing is disposed here, that happens when onDestroy
     * clears it.
     */
    private fun disposeAll(vararg disposable: Disposable) {
        for (item in disposable) {
            disposables.add(item)
        }
    }

    private fun searchApps(query: String) {
        // Runs with each result list: shows it in the grid and hides the loading view that
        // onTextChanged turned on.
        val search: ((List<AppItem>) -> Unit) = { list ->
            mAdapter.listApp = list
            mAdapter.notifyDataSetChanged()
            binding.loadingLayout.setVisibility(false)
        }
        // Each keystroke starts a new search and disposes the previous one; every subscription is
        // also held in the bag until onDestroy.
        searchDisposable?.dispose()
        val disposable = AppSearch.searchApps(apps, query)
            .observeBackgroundAndCompute()
            .subscribe { search(it) }
        searchDisposable = disposable
        disposeAll(disposable)
    }

    private fun setupBottomSheet(view: View) {
        val parent = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.apply {
            // Opening expanded with skipCollapsed means a downward drag hides the sheet instead of
            // stopping at a peek height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Hiding by drag routes through dismiss so the fragment itself is removed, not
                    // just the sheet view.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    } else {
                        // Any other state, such as dragging or settling, drops search focus and
                        // the keyboard so they don't stay over the moving sheet.
                        binding.editextDialogFilterSearch.clearFocus()
                        bottomSheet.hideKeyboard()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        val bottomSheet = sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val layoutParams = it.layoutParams as CoordinatorLayout.LayoutParams
            val statusBarHeight =
                if (requireContext().isPortrait) {
                    // Example: in portrait where isAtMostQ holds, a 2000 px screen with a 60 px
                    // status bar gives 1600 - 60 = 1540 px; otherwise nothing is subtracted.
                    // Landscape on a large screen subtracts the navigation bar height instead.
                    if (AppUtils.isAtMostQ()) AppUtils.getStatusBarHeight(requireContext()) else 0
                } else {
                    if (requireContext().isLargeScreen) {
                        AppUtils.getNavigationBarHeight(requireContext())
                    } else {
                        if (AppUtils.isAtMostQ()) AppUtils.getStatusBarHeight(requireContext()) else 0
                    }
                }
            // The sheet takes 80% of the screen height, minus the system bar inset where it applies
            layoutParams.height = (requireContext().getScreenHeight() * 0.8).toInt() - statusBarHeight
            it.layoutParams = layoutParams
        }
    }

    private fun setupViews() {
        // Loading stays visible until the first app list or search result arrives; the suggestions
        // text and the second grid start hidden.
        binding.loadingLayout.setVisibility(true)
        binding.textviewDialogFilterSuggests.isVisible = false
        binding.gridRecyclerView.isVisible = false
        binding.imageviewDialogAppClose.setOnClickListener { dismiss() }
        binding.editextDialogFilterSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every text change, including clearing the field, re-runs the search over the full
            // list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    binding.loadingLayout.setVisibility(true)
                    searchApps(it.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        setupRecyclerView()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.appItems().collectLatest {
                // An empty list keeps the loading view up, treating it as not yet loaded.
                binding.loadingLayout.setVisibility(it.isEmpty())
                // Cleared and refilled in place rather than replaced, since the adapter may still
                // reference this instance.
                apps.clear()
                apps.addAll(it)
                mAdapter.notifyDataSetChanged()
                // After a search the adapter holds search results, so search the new list.
                if (mAdapter.listApp !== apps) {
                    searchApps(binding.editextDialogFilterSearch.text.toString())
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the interface gets icon update callbacks.
        if (context is OnIconUpdatedListener) {
            listener = context
        }
    }

    /**
     * Read by onCreateDialog when building the sheet dialog.
     */
    override fun getTheme(): Int = Resources2.Style.bottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        sheetDialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                // A back press while the search field has focus only clears focus; the next one
                // closes the sheet.
                if (binding.editextDialogFilterSearch.hasFocus()) {
                    binding.editextDialogFilterSearch.clearFocus()
                } else {
                    super.onBackPressed()
                }
            }
        }
        return sheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AppListBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet(view)
        setupViews()
        observeViewModel()
    }

    override fun onDestroy() {
        // Disposes every search subscription still held in the bag, including finished ones.
        disposables.clear()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            // Set to hidden before super; the catch prints any failure instead of crashing, such
            // as bottomSheetBehavior not yet being set when dismissed before onViewCreated.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            super.onDismiss(dialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
