/*
 * Shows an inflated frame as a popup just below an anchor view, aligned with its left edge. The
 * dismiss method closes the popup and drops the reference, so calling it again does nothing.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.binding.FrameBinding

class AnchoredPopup(
    private val context: Context,
    private val anchorView: View,
) {

    private var popupWindow: PopupWindow? = null

    fun dismiss() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    fun show() {
        val binding = FrameBinding.inflate(LayoutInflater.from(context))

        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        val anchorX = location[0]
        val anchorY = location[1]
        val anchorHeight = anchorView.height

        // The anchor must sit in a View parent, or this cast throws. The width is the parent width
        // minus the anchor's horizontal center: with parent width 1000 and the anchor at left 200
        // and right 400, the center is 300 and the width is 700.
        val anchorParent = anchorView.parent as View
        val containerWidth = anchorParent.width
        val containerCenter = (anchorView.left + anchorView.right) / 2
        popupWindow = PopupWindow(
            binding.root,
            containerWidth - containerCenter,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false,
        ).apply {
            isOutsideTouchable = true
        }
        popupWindow?.showAtLocation(
            anchorView,
            Gravity.START or Gravity.TOP,
            anchorX, anchorY + anchorHeight
        )
    }

}
