/*
 * Lists font styles as tappable preview rows, led by one extra row that shows a default preview
 * text instead of a style. Position p binds listFontStyle[p - 1], and getOrNull turns position 0
 * into null. setSelectedStyle stores the chosen style and redraws all rows. Each bind compares its
 * own style with that selection to pick the selected or normal background and text color. A tap
 * hands the row's style, or null for the first row, to the callback.
 */
package app.brivarix

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PreviewTextBinding
import app.res.Resources2
import com.lanbenix.ralvetra.model.FontStyle

class FontStyleAdapter(
    private val listFontStyle: List<FontStyle>,
    private val onClick: (FontStyle?) -> Unit
) : RecyclerView.Adapter<FontStyleAdapter.FontStyleViewHolder>() {

    inner class FontStyleViewHolder(private val binding: PreviewTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(style: FontStyle?) {
            binding.root.setOnClickListener { onStyleClicked(style) }
            if (style == null) binding.previewText.typeface = Typeface.DEFAULT
            binding.previewText.text =
                style?.preview ?: binding.root.context.getString(Resources2.Text.default_preview)
            // With nothing selected, null equals null, so the no-style row is the one drawn as
            // selected.
            if (style == selectedStyle) {
                binding.previewText.setBackgroundResource(Resources2.Drawable2.bg_style_selected)
                binding.previewText.setTextColor(binding.root.context.getColor(Resources2.Color2.text_style_selected))
            } else {
                binding.previewText.setBackgroundResource(Resources2.Drawable2.bg_style_normal)
                binding.previewText.setTextColor(binding.root.context.getColor(Resources2.Color2.text_style_normal))
            }
        }

        private fun onStyleClicked(style: FontStyle?) {
            onClick.invoke(style)
        }
    }

    private var selectedStyle: FontStyle? = null

    override fun onBindViewHolder(holder: FontStyleViewHolder, position: Int) {
        // Position 0 is the entry without a font style
        holder.bind(listFontStyle.getOrNull(position - 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontStyleViewHolder {
        val binding = PreviewTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FontStyleViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        // For example, 3 styles give 4 rows: position 0 is the no-style row, and positions 1 to 3
        // show indices 0 to 2.
        return listFontStyle.size + 1
    }

    fun setSelectedStyle(style: FontStyle?) {
        selectedStyle = style
        notifyDataSetChanged()
    }
}
