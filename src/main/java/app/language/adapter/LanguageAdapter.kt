package app.language.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.locale.model.LanguageItem

/**
 * The language list of the pickers: one checkable row per language, with the row at
 * [selectedPosition] checked. A tap checks that row and reports its position.
 */
class LanguageAdapter(
    private var selectedPosition: Int,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    private var items: List<LanguageItem> = emptyList()

    val selectedItem: LanguageItem?
        get() = items.getOrNull(selectedPosition)

    fun setItems(items: List<LanguageItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class LanguageViewHolder(private val row: CheckedTextView) : RecyclerView.ViewHolder(row) {
        fun bind(item: LanguageItem, position: Int) {
            row.text = item.displayName
            row.isChecked = position == selectedPosition
            row.setOnClickListener {
                val previous = selectedPosition
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
                onItemClick(selectedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
        )

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) = holder.bind(items[position], position)

    override fun getItemCount(): Int = items.size
}
