/*
 * Wraps an AlertDialog around a lazily inflated exit layout whose OK label, OK action and
 * cancellability are set through chained calls before show. Factory.create inflates the layout and
 * attaches it to the builder at once, so these setters find their views. On a directly constructed
 * instance they do nothing until show inflates the view. The shown flag records whether show ran
 * more recently than a dismissal.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.ExitDialogBinding
import app.res.Resources2

class CustomDialog(context: Context) {
    var customView: View? = null
    var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
    var dialog: AlertDialog? = null
    var shown = false

    fun setLabel(label: String): CustomDialog {
        customView?.findViewById<TextView>(Resources2.StringRes.okButton)?.text = label
        return this
    }

    fun setCancelable(cancelable: Boolean): CustomDialog {
        builder?.setCancelable(cancelable)
        return this
    }

    fun setOnOkListener(
        onOk: () -> Unit,
    ): CustomDialog {
        customView?.apply {
            findViewById<TextView>(Resources2.StringRes.okButton)
                ?.setOnClickListener { onOkClicked(onOk, it) }
        }
        return this
    }

    private fun onCancelClicked(v: View) = dismissDialog()

    /**
     * The caller's action runs first, then the dialog closes.
     */
    private fun onOkClicked(onOk: () -> Unit, v: View) {
        onOk()
        dismissDialog()
    }

    fun show() {
        // Detach the view from any previous parent before it is set on a new dialog.
        try {
            customView?.parent?.run {
                (this as ViewGroup).removeView(customView)
            }
            prepareView()
        } catch (e: NullPointerException) {
            prepareView()
        }

        // A new dialog is created on every call, reusing the same view and builder settings.
        dialog = builder?.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        shown = true
    }

    /**
     * Inflates and attaches the view only the first time. It then detaches the view from any
     * previous dialog so it can be added again, and rebinds the cancel button to a plain dismiss.
     */
    private fun prepareView() {
        builder?.apply {
            if (customView == null) {
                customView = ExitDialogBinding.inflate(LayoutInflater.from(context)).root
                setView(customView)
            }
        }

        customView?.parent?.run {
            (this as ViewGroup).removeView(customView)
        }

        customView?.run {
            findViewById<TextView>(Resources2.StringRes.cancelButton)
                ?.setOnClickListener(::onCancelClicked)
        }
    }

    fun dismissDialog() {
        // shown is cleared only when a dialog exists, so before the first show this call does
        // nothing.
        dialog?.run {
            dismiss()
            shown = false
        }
    }

    companion object Factory {
        fun create(context: Context): CustomDialog {
            val customDialog = CustomDialog(context)
            customDialog.prepareView()
            return customDialog
        }
    }
}
