/*
 * Presents a DialogFragment asking the user to allow something, with a cancel button and an allow
 * button. Both buttons dismiss, and allow first calls Listener.onConfirm. The listener is either
 * set directly by the caller or picked up in onAttach when the host context implements Listener,
 * which then replaces any value set earlier. The layout is inflated lazily and returned from
 * onCreateView; after the view exists, the window is made full width and content height with a
 * transparent background, and the button listeners are bound.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.R
import app.binding.PermissionDialogBinding

class PermissionRequestDialog : DialogFragment() {

    interface Listener {
        fun onConfirm()
    }

    /**
     * Public so a caller can assign it; onAttach overwrites it only when the context implements
     * Listener, otherwise an earlier value stays.
     */
    var listener: Listener? = null

    val binding by lazy {
        PermissionDialogBinding.inflate(layoutInflater)
    }

    companion object {
        const val TAG = "RequestPermissionDialog"

        fun create(): PermissionRequestDialog {
            return PermissionRequestDialog()
        }

        private fun onCancelClick(dialog: PermissionRequestDialog, view: View) {
            dialog.dismiss()
        }

        private fun onConfirmClick(dialog: PermissionRequestDialog, view: View) {
            // The callback runs before dismiss; with a null listener the button only dismisses.
            dialog.listener?.onConfirm()
            dialog.dismiss()
        }
    }

    /* Component
    ====================================================================================================
    ====================================================================================================
    ==================================================================================================== */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attach context is checked here, and only a context that implements Listener is
        // taken.
        if (context is Listener) {
            listener = context
        }
    }

    /* General
    ====================================================================================================
    ====================================================================================================
    ==================================================================================================== */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.AppDialogStyle)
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
        setupWindow()
        bindListeners()
    }

    /* Private
    ====================================================================================================
    ====================================================================================================
    ==================================================================================================== */

    private fun setupWindow() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Full width, with the height wrapping the layout.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun bindListeners() {
        // Cancel only dismisses and never calls the listener.
        binding.cancelButton.setOnClickListener {
            onCancelClick(this, it)
        }

        binding.allowButton.setOnClickListener {
            onConfirmClick(this, it)
        }
    }
}
