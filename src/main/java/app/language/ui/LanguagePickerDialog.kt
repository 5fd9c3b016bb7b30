/*
 * Shows the app's languages in a list dialog, starts on the current app locale, and on OK installs
 * the chosen language before passing it to the callback. newInstance stores the callback and theme
 * on the fragment, and onCreate then applies that theme. onCreateView inflates the binding, and
 * onViewCreated fills the list and wires both buttons. The selection lives in the adapter, which
 * the OK handler reads.
 */
package app.language.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.language.adapter.LanguageAdapter
import app.binding.LanguageDialogBinding as LanguagePickerBinding
import app.locale.model.LanguageItem
import app.locale.LocaleSupport

class LanguagePickerDialog : DialogFragment() {

    companion object {
        val TAG: String = LanguagePickerDialog::class.java.simpleName

        /**
         * The theme and callback are set as fields, not arguments, so they must be assigned before
         * onCreate reads themeResId.
         */
        fun newInstance(
            themeResId: Int = R.style.LanguagePickerTheme,
            onPositiveClick: (LanguageItem?) -> Unit
        ): LanguagePickerDialog {
            return LanguagePickerDialog().apply {
                this.onPositiveClick = onPositiveClick
                this.themeResId = themeResId
            }
        }
    }

    var binding: LanguagePickerBinding? = null
        private set

    var languages: List<LanguageItem> = emptyList()

    private var onPositiveClick: ((LanguageItem?) -> Unit)? = null

    private lateinit var languageAdapter: LanguageAdapter

    private var themeResId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // themeResId stays 0 when the dialog is built without newInstance.
        setStyle(DialogFragment.STYLE_NORMAL, themeResId)
        // Kept across a rotation, since onPositiveClick cannot be saved in the instance state.
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LanguagePickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguageList()
        setupClickListeners()
    }

    private fun setupLanguageList() {
        languages = context?.let { LocaleSupport.getAllLanguages(it) } ?: emptyList()

        val appLocale = LocaleSupport.getAppLocale()
        // Falls back to the first row when the app locale matches no item. For example, an
        // indexOfFirst result of -1 becomes 0.
        val initialIndex = languages.indexOfFirst { it.locale == appLocale }.takeIf { it != -1 } ?: 0

        // The adapter is built only once, so when the view is recreated it keeps its existing
        // selection. Only its items are refreshed, and initialIndex is used only at construction.
        if (!::languageAdapter.isInitialized) {
            languageAdapter = LanguageAdapter(initialIndex) { _ -> }
        }
        languageAdapter.setItems(languages)

        // Show the list and scroll to the currently selected language
        binding?.languageList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = languageAdapter
            (layoutManager as LinearLayoutManager).scrollToPosition(initialIndex)
        }
    }

    private fun setupClickListeners() {
        binding?.let { binding ->
            binding.cancelButton.setOnClickListener(object : View.OnClickListener {
                // Each button has its own timestamp, so a tap on one does not debounce the other.
                private var lastClickTime: Long = 0

                override fun onClick(v: View) {
                    val elapsed = SystemClock.elapsedRealtime()
                    // Accepts a tap only if more than 500 ms have passed since the last accepted
                    // one. For example, taps at t and t+300 ms run once, and a third tap at t+600
                    // ms runs again.
                    if (elapsed - lastClickTime > 500) {
                        lastClickTime = elapsed
                        dismiss()
                    }
                }
            })

            binding.okButton.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(v: View) {
                    val elapsed = SystemClock.elapsedRealtime()
                    if (elapsed - lastClickTime > 500) {
                        lastClickTime = elapsed

                        val locale = languageAdapter.selectedItem
                        val ctx = context
                        // With no context or no selection, the dialog closes without invoking the
                        // callback.
                        if (ctx == null || locale == null) {
                            dismiss()
                        } else {
                            // The callback and dismiss run only when installLanguage completes.
                            // selectedItem is read again at that point.
                            LocaleSupport.installLanguage(requireContext(), languageAdapter.selectedItem!!.locale) {
                                onPositiveClick?.invoke(languageAdapter.selectedItem)
                                dismiss()
                            }
                        }
                    }
                }
            })
        }
    }
}
