/*
 * Collects text in a dialog prefilled with the constructor's current value, set up through chained
 * setters that each return the same instance. The builder initializer inflates the layout and
 * wires default buttons that only hide the keyboard and dismiss. setOnOkListener and
 * setOnCancelListener replace those with versions that call back first. A text watcher keeps the
 * length counter in step with textLimit. show refreshes the counter and opens a fresh AlertDialog
 * each time, reusing the one inflated view.
 */
package app.dialog

import android.widget.Toast
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.TextInputDialogBinding
import app.extensions.makeToastFromResource
import app.res.Resources2
import app.views.hideKeyboard

class InputDialog(
    private val context: Context,
    current: String,
) {
    private var dialog: AlertDialog? = null
    private var requireNonEmpty: Boolean = false
    /**
     * 0 means no limit: the counter stays hidden and no length filter applies (see setTextLimit).
     */
    private var textLimit: Int = 0
    private val binding: TextInputDialogBinding by lazy {
        TextInputDialogBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Must come after binding's declaration because this initializer reads it. The initial text is
     * set before the watcher is added, so no counter update fires here, and show calls
     * updateCounter instead.
     */
    private var builder: AlertDialog.Builder = AlertDialog.Builder(context).also {
        val b = binding
        it.setView(b.root)
        it.setCancelable(true)

        b.apply {
            btnOk.setOnClickListener(::onOkClicked)
            tvTextLimit.visibility = View.GONE
            edtText.setText(current)
            btnCancel.setOnClickListener(::onCancelClicked)
            edtText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateCounter()
                }
            })
        }
    }

    private fun onOkClicked(v: View) = hideKeyboardAndDismiss(v)

    private fun onCancelClicked(v: View) = hideKeyboardAndDismiss(v)

    private fun onCancelWithCallback(onClick: () -> Unit, v: View) {
        onClick()
        hideKeyboardAndDismiss(v)
    }

    /**
     * Blank includes whitespace-only input, so three spaces are rejected when the field is
     * required. In that case a toast appears and the dialog stays open. Accepted text is passed on
     * untrimmed.
     */
    private fun onOkWithCallback(onClick: (String) -> Unit, v: View) {
        val data = binding.edtText.text.toString()
        if (requireNonEmpty && data.isBlank()) {
            context.makeToastFromResource(Resources2.Text.emptyInputMessage, Toast.LENGTH_SHORT).show()
            return
        }
        onClick(binding.edtText.text.toString())
        hideKeyboardAndDismiss(v)
    }

    private fun updateCounter() {
        // Example: 5 characters with a limit of 20 shows (5/20). With the limit at 0 the label
        // reads (5/0), but it stays hidden.
        binding.tvTextLimit.text = "(${binding.edtText.text.length}/$textLimit)"
    }

    /**
     * Only button clicks reach this method. Cancelling by back press or by an outside touch
     * dismisses the dialog without this keyboard call.
     */
    private fun hideKeyboardAndDismiss(v: View) {
        v.hideKeyboard()
        dialog?.dismiss()
    }

    fun setText(text: String): InputDialog {
        binding.edtText.setText(text)
        return this
    }

    fun setCancelable(cancelable: Boolean): InputDialog {
        builder.setCancelable(cancelable)
        return this
    }

    fun setHintResource(resId: Int): InputDialog {
        binding.edtText.setHint(resId)
        return this
    }

    fun setHint(hint: String): InputDialog {
        binding.edtText.hint = hint
        return this
    }

    fun setOnCancelListener(
        onClick: () -> Unit
    ): InputDialog {
        binding.btnCancel.setOnClickListener { onCancelWithCallback(onClick, it) }
        return this
    }

    fun setOnOkListener(
        onClick: (String) -> Unit
    ): InputDialog {
        binding.btnOk.setOnClickListener { onOkWithCallback(onClick, it) }
        return this
    }

    fun setSelectAll(selectAll: Boolean): InputDialog {
        binding.edtText.setSelectAllOnFocus(selectAll)
        return this
    }

    fun setSingleLine(singleLine: Boolean): InputDialog {
        binding.edtText.isSingleLine = singleLine
        return this
    }

    fun setRequired(isRequired: Boolean): InputDialog {
        this.requireNonEmpty = isRequired
        return this
    }

    /**
     * Any value below 1 removes all input filters and hides the counter. Otherwise a LengthFilter
     * stops the text growing past the limit, so 10 keeps at most 10 characters. The method returns
     * this instance like the other setters.
     */
    fun setTextLimit(textLimit: Int) = binding.run {
        if (textLimit < 1) {
            tvTextLimit.visibility = View.GONE
            edtText.filters = emptyArray()
        } else {
            tvTextLimit.visibility = View.VISIBLE
            edtText.filters = arrayOf(InputFilter.LengthFilter(textLimit))
        }
        this@InputDialog.textLimit = textLimit
        this@InputDialog
    }

    fun setCancelText(cancelText: String): InputDialog {
        binding.btnCancel.text = cancelText
        return this
    }

    fun setOkText(okText: String): InputDialog {
        binding.btnOk.text = okText
        return this
    }

    fun setTitleResource(titleRes: Int): InputDialog {
        binding.tvTitle.setText(titleRes)
        return this
    }

    fun setTitle(title: String): InputDialog {
        binding.tvTitle.text = title
        return this
    }

    /**
     * Hands the title view to the caller for changes beyond its text.
     */
    fun configureTitle(
        block: TextView.() -> Unit
    ): InputDialog {
        block(binding.tvTitle)
        return this
    }

    /**
     * updateCounter runs before show so the label matches the text and limit as they stand at that
     * moment.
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
            updateCounter()
            show()
        }
    }
}
