/*
 * Wraps an AlertDialog built around an inflated accept layout, with no title, wrap-content size
 * and a transparent background. The builder's binding is lazy and shared, so setOnAcceptListener
 * may be called before build and still wires the button that build shows. A click runs the
 * callback, then dismisses the built dialog.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import app.binding.DialogAcceptBinding

class DialogWrapper private constructor(private val dialog: AlertDialog) {

    fun show() {
        // Any exception from showing the dialog is swallowed, so show never throws.
        runCatching {
            dialog.show()
        }
    }

    class Builder(private val context: Context) {

        private val builder = AlertDialog.Builder(context)

        private var dialog: AlertDialog? = null

        private val binding by lazy {
            DialogAcceptBinding.inflate(LayoutInflater.from(context))
        }

        fun build(): DialogWrapper {
            builder.setView(binding.root)
            dialog = builder.create()
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
            return DialogWrapper(dialog!!)
        }

        fun dismiss() {
            // Before build the dialog is null and this does nothing; exceptions from dismissing
            // are swallowed.
            runCatching {
                dialog?.dismiss()
            }
        }

        fun setOnAcceptListener(onClick: () -> Unit): Builder {
            binding.acceptButton.setOnClickListener {
                onClick()
                dismiss()
            }
            return this
        }

    }

}
