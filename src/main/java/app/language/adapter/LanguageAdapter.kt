package app.language.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.locale.model.LanguageItem

/**
 * One-choice list of languages: each row shows the language's own name and is checked when it is
 * the selected one. A tap selects the row and reports its position.
 */
class LanguageAdapter(
    private var selectedPosition: Int,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    private var items: List<LanguageItem> = emptyList()

    /** The selected language, or null while the list is empty. */
    val selectedItem: LanguageItem?
        get() = items.getOrNull(selectedPosition)

    class ViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)

    fun setItems(list: List<LanguageItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false)
        return ViewHolder(view as CheckedTextView)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = items[position].displayName
        holder.textView.isChecked = position == selectedPosition
        holder.textView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedPosition
            selectedPosition = pos
            notifyItemChanged(previous)
            notifyItemChanged(pos)
            onItemClick(pos)
        }
    }
}
