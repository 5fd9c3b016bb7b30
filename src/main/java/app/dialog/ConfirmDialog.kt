/*
 * Wraps an AlertDialog around an inflated message layout with a title, a message, an OK button and
 * a Cancel button, configured through chained setters that each return the same instance. The
 * binding is inflated once and handed to the builder in init, so every setter edits the same view
 * tree whether it is called before or after show. By default both buttons only dismiss;
 * setOkAction and setCancelAction replace those listeners with ones that run the callback first
 * and then dismiss. show builds a fresh AlertDialog from the builder each time and keeps it in
 * dialog, which dismiss acts on.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.MessageDialogBinding

class ConfirmDialog(context: Context) {

    private var builder: AlertDialog.Builder = AlertDialog.Builder(context)
    /**
     * Null until show runs, so dismiss before any show does nothing; each show overwrites it with
     * the newly created dialog.
     */
    private var dialog: AlertDialog? = null

    /**
     * Although lazy, it is first read in init, so the layout is inflated during construction.
     */
    val binding by lazy {
        MessageDialogBinding.inflate(LayoutInflater.from(context))
    }

    init {
        builder.setView(binding.root)

        // Back press and outside taps close the dialog unless setCancelable(false) is called
        // before show, since the builder applies this only at create time.
        builder.setCancelable(true)

        // Default listeners that just dismiss; setOkAction and setCancelAction later replace them,
        // because a view keeps only one click listener.
        binding.btnOk.setOnClickListener {
            onOkClick(this, it)
        }

        binding.btnCancel.setOnClickListener {
            onCancelClick(this, it)
        }
    }

    companion object {
        fun create(context: Context): ConfirmDialog {
            return ConfirmDialog(context)
        }

        private fun onOkClick(dialog: ConfirmDialog, view: View) {
            dialog.dismiss()
        }

        private fun onCancelClick(dialog: ConfirmDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * The callback runs before dismiss, so it still sees the dialog showing.
         */
        private fun onCancelAction(onClick: () -> Unit, dialog: ConfirmDialog, view: View) {
            onClick()
            dialog.dismiss()
        }

        private fun onOkAction(onClick: () -> Unit, dialog: ConfirmDialog, view: View) {
            onClick()
            dialog.dismiss()
        }
    }

    /* General
    ====================================================================================================
    ====================================================================================================
    ==================================================================================================== */

    fun dismiss() {
        // Acts only on the dialog created by the latest show.
        dialog?.dismiss()
    }

    /**
     * Takes effect at the next show, because builder.create reads the flag then.
     */
    fun setCancelable(boolean: Boolean): ConfirmDialog {
        builder.setCancelable(boolean)
        return this
    }

    /**
     * The block runs with the message TextView as receiver, for example configureMessage {
     * textSize = 14f }, for properties that no dedicated setter covers.
     */
    fun configureMessage(block: TextView.() -> Unit): ConfirmDialog {
        binding.tvMessage.block()
        return this
    }

    fun configureCancel(block: TextView.() -> Unit): ConfirmDialog {
        binding.btnCancel.block()
        return this
    }

    fun configureOk(block: TextView.() -> Unit): ConfirmDialog {
        binding.btnOk.block()
        return this
    }

    fun configureTitle(block: TextView.() -> Unit): ConfirmDialog {
        binding.tvTitle.block()
        return this
    }

    fun setCancelAction(onClick: () -> Unit): ConfirmDialog {
        binding.btnCancel.setOnClickListener {
            onCancelAction(onClick, this, it)
        }
        return this
    }

    fun setOkAction(onClick: () -> Unit): ConfirmDialog {
        binding.btnOk.setOnClickListener {
            onOkAction(onClick, this, it)
        }
        return this
    }

    fun setCancelText(str: String): ConfirmDialog {
        binding.btnCancel.text = str
        return this
    }

    fun setCancelTextResId(resId: Int): ConfirmDialog {
        binding.btnCancel.setText(resId)
        return this
    }

    fun setOkText(str: String): ConfirmDialog {
        binding.btnOk.text = str
        return this
    }

    fun setOkTextResId(resId: Int): ConfirmDialog {
        binding.btnOk.setText(resId)
        return this
    }

    fun setTitle(title: String): ConfirmDialog {
        binding.tvTitle.text = title
        return this
    }

    fun setTitleResId(resId: Int): ConfirmDialog {
        binding.tvTitle.setText(resId)
        return this
    }

    fun setMessage(message: String): ConfirmDialog {
        binding.tvMessage.text = message
        return this
    }

    fun setMessageResId(resId: Int): ConfirmDialog {
        binding.tvMessage.setText(resId)
        return this
    }

    /* Presentation
    ====================================================================================================
    ====================================================================================================
    ==================================================================================================== */

    fun show() {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        // Every show reuses binding.root, which is why it is first detached from any earlier
        // dialog; Android refuses to add a view that already has a parent.
        dialog = builder.create()
        // Called before show, because window features must be requested before the content is
        // added.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Wrap-content in both directions sizes the window to the layout rather than the default
        // dialog width.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background leaves only the layout's own background and shape
        // visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
    }
}
