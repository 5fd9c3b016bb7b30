/*
 * Displays a theme's name, designer, license and download count in a full-width dialog pinned to
 * the top of the screen. Factory.create stores the theme in the fragment's arguments.
 * onViewCreated then picks up a host that implements ThemeInfoDialogListener, styles the window
 * and binds the theme, dismissing if none can be read. The host is told whenever the dialog is
 * dismissed.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.StickerInfoBinding
import app.res.Resources2
import app.ralvetra.AppUtils
import com.lanbenix.ralvetra.model.ThemeItem

class ThemeInfoDialog : DialogFragment() {
    private var listener: ThemeInfoDialogListener? = null
    private var theme: ThemeItem? = null
    private val binding by lazy { StickerInfoBinding.inflate(layoutInflater) }

    /**
     * The result of run is non-null whenever arguments exist, even after the early return@run. So
     * the trailing dismiss runs only when there are no arguments at all, and a missing theme is
     * dismissed inside the block.
     */
    private fun bindTheme() = arguments?.run {
        // From Android T the typed getParcelable overload is used; older versions read the value
        // untyped and cast it.
        val theme = (if (AppUtils.isAtLeastT()) {
            getParcelable(ARG_THEME, ThemeItem::class.java)
        } else {
            getParcelable<Parcelable>(ARG_THEME)
        }) as ThemeItem?

        if (theme == null) {
            dismiss()
            return@run
        }

        this@ThemeInfoDialog.theme = theme
        binding.apply {
            tvName.text = getString(Resources2.Text.themeNameFormat, theme.name)
            tvDesigner.text = getString(Resources2.Text.designerFormat, theme.designer)
            // The license line always shows this fixed text, not a value taken from the theme.
            tvLicense.text = getString(
                Resources2.Text.licenseFormat,
                "ThemeApp License"
            )
            tvDownloadCount.text = getString(
                Resources2.Text.downloadsFormat,
                theme.numberDownloads
            )
        }
    } ?: dismiss()

    private fun setupWindow() {
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.TOP)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, Resources2.Style.themeInfoDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * The listener is notified before the superclass handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // Only a context that implements the listener interface gets callbacks; otherwise
            // listener stays null.
            if (it is ThemeInfoDialogListener) listener = it
        }
        setupWindow()
        bindTheme()
    }

    interface ThemeInfoDialogListener {
        fun onDismissed()
    }

    companion object Factory {
        const val TAG = "ThemeInfoDialog"

        private const val ARG_THEME = "theme"

        fun create(theme: ThemeItem): ThemeInfoDialog {
            return ThemeInfoDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_THEME, theme)
                }
            }
        }
    }
}
