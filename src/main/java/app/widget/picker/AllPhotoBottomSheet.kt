/*
 * Shows a two-column grid of widgets in an expanded, non-draggable bottom sheet, and tapping one
 * hands it to the host activity (when that activity implements Listener) and closes the sheet. The
 * widget size comes from the fragment arguments that newInstance writes. onViewCreated reads it
 * back before the adapter is built, so the adapter gets the parsed size. The grid's backing list
 * is shared with the adapter and refilled in place whenever the activity-scoped view model
 * publishes a new widget list.
 */
package app.widget.picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.PhotoGalleryBinding
import app.customwidget.CustomWidgetViewModel
import app.extensions.usableScreenHeight
import app.picker.adapter.WidgetAdapter
import app.ralvetra.AppUtils

/**
 * Bottom sheet that shows the list of all widgets for a given [WidgetSize]
 * and reports the user's selection back to the hosting activity.
 */
class AllPhotoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Only registered in onAttach when the host context implements it; otherwise taps still
     * dismiss the sheet but report nothing.
     */
    interface Listener {
        fun onWidgetSelected(widget: WidgetDb)
    }

    /**
     * Lazy, so onCreateView and all later setup use the same inflated layout.
     */
    val binding by lazy {
        PhotoGalleryBinding.inflate(layoutInflater)
    }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var photoAdapter: WidgetAdapter

    /**
     * Activity-scoped, so this sheet sees the same widget list as other fragments of the activity
     * that use activityViewModels.
     */
    val viewModel: CustomWidgetViewModel by activityViewModels()

    /**
     * The adapter holds this same instance, and observePhotos mutates it in place rather than
     * replacing it.
     */
    private val photos: ArrayList<WidgetDb> = arrayListOf()
    /**
     * Kept when the arguments are missing, unreadable or not a WidgetSize.
     */
    private var size: WidgetSize = WidgetSize.SMALL
    private var listener: Listener? = null

    companion object {
        const val ARG_SIZE = "size"

        const val TAG: String = "AllPhotoBottomSheet"

        /**
         * Stores the size as a Serializable under ARG_SIZE, which onViewCreated reads back.
         */
        fun newInstance(size: WidgetSize) = AllPhotoBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_SIZE, size)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and above use the typed getter, and older versions cast the result. A failed
        // cast, a null or a thrown exception all fall back to the current size.
        arguments?.let {
            size = try {
                if (AppUtils.isAtLeastT()) {
                    it.getSerializable(ARG_SIZE, WidgetSize::class.java)
                } else {
                    it.getSerializable(ARG_SIZE) as? WidgetSize
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: size
        }

        // The root's parent is the sheet container. Keeping it expanded and undraggable stops the
        // user from dragging it closed.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }

        activity?.let {
            // Divides before multiplying, so a usable height of 1800 gives 600 * 2 = 1200.
            binding.root.setMinHeight(it.usableScreenHeight / 3 * 2)
        }

        // Order matters: size must be parsed before the adapter is built, and the adapter must
        // exist before the observer calls notifyDataSetChanged on it.
        setupDialog()
        setupRecyclerView()
        observePhotos()
    }

    private fun setupDialog() {
        dialog?.apply {
            // When shown, re-expands the sheet and clears the container's background.
            setOnShowListener { setupRatio(this) }
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun setupRecyclerView() {
        // A tap forwards the chosen widget and then dismisses the sheet.
        photoAdapter = WidgetAdapter(photos, size) { widget ->
            listener?.onWidgetSelected(widget)
            dismiss()
        }
        binding.photos.adapter = photoAdapter
        binding.photos.layoutManager =
            GridLayoutManager(binding.photos.context, 2)
    }

    fun observePhotos() {
        // Replaces the whole list on each emission and redraws the full grid.
        viewModel.widgetDbState.observe(this) {
            photos.clear()
            photos.addAll(it)
            photoAdapter.notifyDataSetChanged()
        }
    }

    private fun setupRatio(dialog: Dialog) {
        // Finds the sheet container through the Material library's own view id.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
}
