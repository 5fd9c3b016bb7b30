/*
 * Lets the user pick a photo change interval from a vertical list in an expanded bottom sheet with
 * OK and Cancel buttons. OK writes the adapter's current selection to the activity-scoped view
 * model and closes the sheet, while Cancel just closes it. The selection starts at the 15-second
 * default and then follows the view model's intervalState. onViewCreated sets up the sheet
 * behavior, the list, the buttons and then the observer, and the observer can only push values
 * into the list once the adapter exists.
 */
package app.widget.picker

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanbenix.ralvetra.model.widget.PhotoChangeInterval
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.TimePickerBinding
import app.customwidget.CustomWidgetViewModel
import app.picker.adapter.PhotoIntervalAdapter
import app.res.Resources2

/**
 * Bottom sheet that lets the user choose the photo change interval.
 */
class PhotoChangeIntervalBottomSheet : BottomSheetDialogFragment() {

    val binding by lazy {
        TimePickerBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreateDialog with the custom dialog subclass.
     */
    private lateinit var dialog: BottomSheetDialog
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private lateinit var adapter: PhotoIntervalAdapter

    /**
     * Seeds the adapter before the view model's first interval arrives.
     */
    private var interval = PhotoChangeInterval._15SECONDS

    private val viewModel: CustomWidgetViewModel by activityViewModels()

    companion object {
        const val TAG = "PhotoChangeIntervalBottomSheet"

        fun newInstance() = PhotoChangeIntervalBottomSheet()
    }

    private fun setupBehavior(view: View) {
        // skipCollapsed makes a downward swipe go straight from expanded to hidden. The callback
        // then dismisses the fragment so it does not stay attached to a hidden sheet.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }
            })
        }
    }

    private fun setupButtons() {
        binding.cancelButton.setOnClickListener {
            onCancelClicked(it)
        }
        binding.okButton.setOnClickListener {
            onOkClicked(it)
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onOkClicked(view: View) {
        // Reads the adapter's selection rather than the interval field, so the row the user tapped
        // is what gets saved.
        viewModel.setInterval(adapter.selectedInterval)
        dismiss()
    }

    private fun setupRecyclerView() {
        // Built with the current field value, which is the default unless the observer has already
        // fired.
        adapter = PhotoIntervalAdapter(interval)
        binding.timeList.adapter = adapter
        binding.timeList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    private fun observeInterval() {
        // Keeps the field and the adapter in step. The isInitialized check skips the adapter
        // update if the adapter has not been created yet.
        viewModel.intervalState.observe(this) {
            interval = it
            if (::adapter.isInitialized) {
                adapter.selectedInterval = interval
            }
        }
    }

    override fun getTheme(): Int {
        return Resources2.Style.bottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme resolves through getTheme to the bottom sheet dialog style.
        dialog = PhotoChangeIntervalDialog(requireContext(), theme)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBehavior(view)
        setupRecyclerView()
        setupButtons()
        observeInterval()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Moves the sheet to hidden before the base class tears the dialog down.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        super.onDismiss(dialog)
    }

    /**
     * Adds no behavior of its own to BottomSheetDialog.
     */
    class PhotoChangeIntervalDialog(context: Context, theme: Int) :
        BottomSheetDialog(context, theme)
}
