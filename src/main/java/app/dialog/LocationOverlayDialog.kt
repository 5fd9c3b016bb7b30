/*
 * Shows a full-screen DialogFragment with a transparent background over a constraint-layout root
 * that swallows taps. The layout is inflated lazily from the fragment's layoutInflater and
 * returned as the content view. Once the view exists, the window is stretched to match the parent
 * in both directions and the root gets an empty click listener, so taps land on the overlay
 * instead of passing through it. TAG is the name used to add the fragment to a FragmentManager or
 * find it there.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.R
import app.binding.ConstraintRootBinding

class LocationOverlayDialog : DialogFragment() {

    /**
     * First read in onCreateView, when the fragment's layoutInflater is available.
     */
    val binding by lazy {
        ConstraintRootBinding.inflate(layoutInflater)
    }

    companion object {
        const val TAG = "LocationOverlayDialog"

        fun create(): LocationOverlayDialog {
            return LocationOverlayDialog()
        }

        private fun onRootClick(view: View) {
            // Intentionally empty; the listener makes the root consume clicks
        }
    }

    /* General
    ====================================================================================================
    ====================================================================================================
    ==================================================================================================== */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because the dialog is built from it later in the lifecycle.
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
        // Runs only after the view exists; if the fragment has no dialog, setupWindow changes
        // nothing.
        setupWindow()
        bindListeners()
    }

    /* Private
    ====================================================================================================
    ====================================================================================================
    ==================================================================================================== */

    private fun setupWindow() {
        dialog?.window?.apply {
            // The transparent background together with match-parent sizing makes the overlay cover
            // the screen with only the layout's own drawing visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    private fun bindListeners() {
        binding.root.apply {
            setOnClickListener {
                onRootClick(it)
            }
        }
    }
}
