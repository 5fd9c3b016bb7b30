/*
 * Lists fonts as "Abc" previews, each drawn in that font's typeface. The selected font gets the
 * R.color.selected text color and the rest get R.color.unselected. A click reports the FontItem to
 * onClick, and assigning selectedFont is what moves the highlight.
 */
package app.picker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PreviewBinding2
import app.res.R
import com.lanbenix.ralvetra.model.FontItem

class FontAdapter(
        private val listFont: List<FontItem>,
        private val onClick: (FontItem) -> Unit
) : RecyclerView.Adapter<FontAdapter.FontViewHolder>() {

    /**
     * Starts on the first font, or null for an empty list, in which case no row is highlighted;
     * every assignment rebinds all rows so the old and new highlights both update.
     */
    var selectedFont: FontItem? = listFont.firstOrNull()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        holder.bind(listFont[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        return FontViewHolder(
                PreviewBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listFont.size
    }

    inner class FontViewHolder(private val binding: PreviewBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(fontItem: FontItem) {
            binding.preview.typeface = fontItem.typeface
            binding.preview.text = "Abc"
            binding.preview.setTextColor(
                    binding.root.context.getColor(
                            if (selectedFont == fontItem) {
                                R.color.selected
                            } else {
                                R.color.unselected
                            }
                    )
            )
            binding.root.setOnClickListener {
                onClick(fontItem)
            }
        }
    }
}
