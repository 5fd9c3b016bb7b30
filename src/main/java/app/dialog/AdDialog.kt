/*
 * Shows one reusable prompt whose single inflated layout is switched between an ad offer, an error
 * and a warning state. Callers get an instance from Factory.create and pick a state with showAd,
 * showError or showWarning. Those calls only rewrite text, visibility and click listeners, and
 * return the same instance for chaining. show then builds and displays a fresh AlertDialog around
 * that layout, and every button ends in dismissDialog.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import app.binding.DialogBinding
import app.res.Resources2

class AdDialog private constructor(private val context: Context) {
    private var dialog: AlertDialog? = null

    private val binding by lazy {
        DialogBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Declared after binding because property initializers run top to bottom, and binding's lazy
     * delegate must exist before this block reads it. The OK and close listeners set here are
     * replaced once a show* state is chosen.
     */
    private var builder: AlertDialog.Builder = AlertDialog.Builder(context).also {
        val b = binding
        it.setView(b.root)
        it.setCancelable(true)

        b.okButton.setOnClickListener(::onOkClicked)
        b.closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun onOkClicked(v: View) = dismissDialog()

    private fun onCloseClicked(v: View) = dismissDialog()

    private fun onAdCloseClicked(v: View) = dismissDialog()

    private fun onAdOkClicked(showAd: () -> Unit, v: View) {
        showAd()
        dismissDialog()
    }

    private fun onErrorOkClicked(v: View) = dismissDialog()

    private fun onRetryOkClicked(v: View) = dismissDialog()

    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun setCancelable(cancelable: Boolean): AdDialog {
        builder.setCancelable(cancelable)
        return this
    }

    /**
     * Sets up the ad state without displaying anything, so show must still follow. OK runs showAd
     * and then dismisses, while close only dismisses.
     */
    fun showAd(remaining: Int, showAd: () -> Unit) = binding.run {
        adImage.visibility = View.VISIBLE
        content.text = context.getString(Resources2.Text.watchAdMessage, remaining)
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener { onAdCloseClicked(it) }
        okButton.setOnClickListener { onAdOkClicked(showAd, it) }
        this@AdDialog
    }

    /**
     * The error and warning states hide the close button and ad image, leaving OK as the only
     * button.
     */
    fun showError(remaining: Int) = binding.run {
        closeButton.visibility = View.GONE
        adImage.visibility = View.GONE
        content.text = context.getString(Resources2.Text.errorMessage, remaining)
        okButton.setOnClickListener { onErrorOkClicked(it) }
        this@AdDialog
    }

    fun showWarning(remaining: Int) = binding.run {
        closeButton.visibility = View.GONE
        adImage.visibility = View.GONE
        content.text = context.getString(Resources2.Text.warningMessage, remaining)
        okButton.setOnClickListener { onRetryOkClicked(it) }
        this@AdDialog
    }

    /**
     * Each call creates a new AlertDialog from the same builder and view. The root is first
     * removed from any earlier dialog's window, since a view can have only one parent.
     */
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

    companion object Factory {
        fun create(context: Context) = AdDialog(context)
    }
}
