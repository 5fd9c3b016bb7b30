/*
 * Presents a consent AlertDialog with decline, accept and privacy-policy buttons. Accept records
 * acceptance through the context's themeRepository before dismissing, decline only dismisses, and
 * the privacy-policy button calls showPrivacyPolicy without closing the dialog. Every path through
 * dismiss also calls onDismiss, so the caller hears about both accept and decline. show builds a
 * fresh dialog from the builder holding the binding and sizes it to 87% of the visible width.
 */
package app.dialog

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import app.binding.ConsentDialogBinding
import app.extensions.themeRepository

class PrivacyPolicyDialog(
    private val context: Context,
    showPrivacyPolicy: () -> Unit,
    private val onDismiss: () -> Unit,
) {

    private var builder: AlertDialog.Builder = AlertDialog.Builder(context)
    private var dialog: AlertDialog? = null

    val binding by lazy {
        ConsentDialogBinding.inflate(LayoutInflater.from(context))
    }

    init {
        builder.setView(binding.root)

        builder.setCancelable(true)

        binding.declineButton.setOnClickListener {
            onDeclineClick(this, it)
        }

        binding.acceptButton.setOnClickListener {
            onAcceptClick(this, it)
        }

        // showPrivacyPolicy is not kept as a property; only this listener captures it.
        binding.privacyPolicyButton.setOnClickListener {
            onPrivacyPolicyClick(showPrivacyPolicy, it)
        }
    }

    companion object {
        private fun onDeclineClick(policy: PrivacyPolicyDialog, view: View) {
            policy.dismiss()
        }

        private fun onAcceptClick(policy: PrivacyPolicyDialog, view: View) {
            // Stored before dismiss, so onDismiss already sees the accepted flag.
            policy.context.themeRepository.setPrivacyPolicyAccepted(true)
            policy.dismiss()
        }

        private fun onPrivacyPolicyClick(showPrivacyPolicy: () -> Unit, view: View) {
            showPrivacyPolicy()
        }
    }

    /* General
    ====================================================================================================
    ====================================================================================================
    ==================================================================================================== */

    fun dismiss() {
        // onDismiss runs even when no dialog was ever created.
        dialog?.dismiss()
        onDismiss()
    }

    /* Presentation
    ====================================================================================================
    ====================================================================================================
    ==================================================================================================== */

    fun show() {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        // The reused root was detached just above, so the new dialog can take it as content.
        dialog = builder.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val displayRect = Rect()
        dialog?.window?.let { window ->
            window.decorView.getWindowVisibleDisplayFrame(displayRect)
            // The fraction is truncated by toInt; a 1080 px visible width gives 1080 × 0.87 =
            // 939.6, which becomes 939 px.
            window.setLayout((displayRect.width() * 0.87).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        dialog?.show()
    }
}
