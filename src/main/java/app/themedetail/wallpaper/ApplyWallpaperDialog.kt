/*
 * Shows a Material bottom sheet with three wallpaper actions and reports the chosen one to a
 * listener set from outside. The lazily inflated binding becomes the dialog content in
 * onCreateDialog, and its buttons are wired right after. On show, the sheet is forced fully open.
 * Each action button calls the listener, if set, before closing; the close button only closes.
 */
package app.themedetail.wallpaper

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.binding.WallpaperDialogBinding
import app.res.Resources2
import app.views.setBackgroundCornerRadius
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ApplyWallpaperDialog : BottomSheetDialogFragment() {
    /**
     * Lazy, so onCreateDialog, setupViews and expandBottomSheet all share the one inflated view.
     */
    val binding: WallpaperDialogBinding by lazy {
        WallpaperDialogBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until setListener is called; then button taps only dismiss the sheet.
     */
    private var listener: ApplyWallpaperListener? = null

    interface ApplyWallpaperListener {
        fun onFirstAction()
        fun onSecondAction()
        fun onThirdAction()
    }

    fun setListener(listener: ApplyWallpaperListener) {
        this.listener = listener
    }

    private fun setupViews() {
        binding.background.setBackgroundCornerRadius(resources.getDimension(Resources2.Dimen.backgroundCornerRadius))
        binding.closeButton.setOnClickListener(::onDismissClick)
        // All, home and lock buttons map to the first, second and third actions in that order.
        binding.allButton.setOnClickListener(::onFirstActionClick)
        binding.homeButton.setOnClickListener(::onSecondActionClick)
        binding.lockButton.setOnClickListener(::onThirdActionClick)
    }

    private fun onDismissClick(v: View) {
        dismissSafely()
    }

    private fun onFirstActionClick(v: View) {
        listener?.onFirstAction()
        dismissSafely()
    }

    private fun onSecondActionClick(v: View) {
        listener?.onSecondAction()
        dismissSafely()
    }

    private fun onThirdActionClick(v: View) {
        listener?.onThirdAction()
        dismissSafely()
    }

    // Opens the sheet fully and clears the default background behind the content.
    private fun expandBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {

        val sheet: FrameLayout = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view is only found once the dialog is showing, so expansion waits for this
        // callback.
        dialog.setOnShowListener { expandBottomSheet(dialog, it) }
        dialog.setContentView(binding.root)
        // Runs after setContentView so listeners attach to views already inside the dialog.
        setupViews()
        return dialog
    }

    // Dismisses the dialog, ignoring any failure.
    fun dismissSafely() {
        runCatching(::dismiss)
    }

    companion object {
        fun newInstance(): ApplyWallpaperDialog = ApplyWallpaperDialog()

        const val TAG = "ApplyWallpaperDialog"
    }
}
