/*
 * Shows an instruction dialog with a single button that closes it. The layout is inflated while
 * the builder is initialised and reused by each call to show. show detaches the layout from any
 * earlier dialog and creates a new one.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import app.binding.InstructionDialogBinding

class GotItDialog(context: Context) {
    private var dialog: AlertDialog? = null

    private val binding by lazy {
        InstructionDialogBinding.inflate(LayoutInflater.from(context))
    }

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context).also {
        it.setView(binding.root)
        it.setCancelable(true)

        binding.gotItButton.setOnClickListener(::onGotItClicked)
    }

    private fun onGotItClicked(v: View) = dismissDialog()

    /**
     * Clearing the reference makes a repeated dismiss a no-op.
     */
    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun show() {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        dialog = builder.create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }
    }
}
