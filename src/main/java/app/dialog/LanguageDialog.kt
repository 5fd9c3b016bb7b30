/*
 * Shows a language picker in an AlertDialog, with a list of LanguageItem entries in a
 * RecyclerView, a title, an OK button and a close button. create inflates the layout once and
 * attaches it to the builder, so setTitle, setOnOkListener and setData, which look up views in
 * that layout, must come after create and before show. The adapter callback records the tapped
 * item in selectedItem, and OK hands it to the listener and then dismisses. show builds a new
 * dialog from the builder each time, sized to 85% of the visible screen height, and tracks
 * visibility in shown.
 */
package app.dialog

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.language.adapter.LanguageAdapter
import app.binding.LanguageDialogBinding
import app.locale.model.LanguageItem
import app.ralvetra.LocaleUtils

class LanguageDialog(context: Context) {

    private var builder: AlertDialog.Builder? = AlertDialog.Builder(context)

    private var view: View? = null
    private var dialog: AlertDialog? = null
    /**
     * Stays null until the adapter callback fires, in which case OK passes null to the listener.
     */
    private var selectedItem: LanguageItem? = null

    /**
     * Inflates only while view is null, so repeated calls keep the same view; it then detaches
     * that view from any old parent so the builder can place it in a new dialog, and rebinds the
     * close button.
     */
    private fun inflateView() {
        val b = builder
        if (b != null && view == null) {
            val layoutInflater = LayoutInflater.from(b.context)
            view = LanguageDialogBinding.inflate(layoutInflater).root
            b.setView(view)
        }

        view?.let {
            val parent = it.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(view)
            }
        }

        view?.findViewById<TextView>(R.id.btnClose)?.apply {
            setOnClickListener(::onDismissClick)
        }
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * Set true by show and false by dismiss; nothing else changes it.
     */
    private var shown: Boolean = false

    fun isShown(): Boolean {
        return shown
    }

    fun setCancelable(b: Boolean): LanguageDialog {
        builder?.setCancelable(b)
        return this
    }

    /**
     * Looks up btnOk in the inflated view; before inflateView has run, the lookup yields null and
     * no listener is set.
     */
    fun setOnOkListener(onOk: (LanguageItem?) -> Unit): LanguageDialog {
        view?.findViewById<TextView>(R.id.btnOk)?.apply {
            setOnClickListener {
                onOkClick(onOk, it)
            }
        }
        return this
    }

    fun setTitle(title: String): LanguageDialog {
        view?.findViewById<TextView>(R.id.tvTitle)?.apply {
            setText(title)
        }
        return this
    }

    private fun onOkClick(onOk: (LanguageItem?) -> Unit, v: View) {
        onOk(selectedItem)
        dismiss()
    }

    fun setData(data: List<LanguageItem>): LanguageDialog {
        // Picks the row whose locale equals the current one; if none matches, position stays 0.
        // For example, a match at index 3 gives selectedPosition 3 and scrolls to row 3.
        val locale = LocaleUtils.currentLocale()

        var position = 0
        for ((index, item) in data.withIndex()) {
            if (item.locale == locale) {
                position = index
                break
            }
        }

        val adapter = LanguageAdapter(selectedPosition = position) {
            // it is the tapped index into data, the same list that is given to the adapter.
            selectedItem = data[it]
        }
        adapter.setItems(data)

        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter

            // Called before the list has been laid out, so the scroll target is applied on the
            // first layout pass.
            val layoutManager = it.layoutManager as LinearLayoutManager
            layoutManager.scrollToPosition(position)
        }

        return this
    }

    fun show() {
        // Detaches the reused view from a previous dialog before inflateView, which detaches it
        // again and rebinds close; the catch calls inflateView again if the first pass throws
        // NullPointerException.
        try {
            view?.let {
                val parent = it.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(view)
                }
            }
            inflateView()
        } catch (ex: NullPointerException) {
            inflateView()
        }

        dialog = builder?.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Measures the visible display frame and sets the height to 85% of it at full width; for
        // example, a 2000 px frame gives a 1700 px tall window.
        val r = Rect()
        dialog?.apply {
            window?.let {
                it.decorView.getWindowVisibleDisplayFrame(r)
                val height = (r.height() * 0.85f).toInt()
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            }
        }

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        shown = true
    }

    fun dismiss() {
        // shown is reset only when a dialog has been created.
        dialog?.apply {
            dismiss()
            shown = false
        }
    }

    companion object {
        /**
         * inflateView runs here so that the setters that look up views can find them.
         */
        fun create(context: Context): LanguageDialog {
            val dialog = LanguageDialog(context = context)
            dialog.inflateView()
            return dialog
        }
    }
}
