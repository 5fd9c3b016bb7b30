/*
 * Shows each color array as a gradient swatch and marks the one whose contents equal the current
 * selection. Rows are built from ThemeItemBinding and bound through ColorViewHolder, and a tap
 * hands the tapped array to onClick. The marker only moves when the owner calls updateSelection,
 * which refreshes the old and new rows.
 */
package ralvetra.iconset

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeItemBinding
import app.ralvetra.BitmapUtils
import com.bumptech.glide.Glide

class ColorAdapter(
    private val listColors: List<IntArray>, private val onClick: (IntArray) -> Unit
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    /**
     * Null means no row is marked; it is compared by content when binding and by reference when
     * locating rows to refresh.
     */
    private var selectedColors: IntArray? = null

    inner class ColorViewHolder(private val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(colors: IntArray) {
            val drawable = BitmapUtils.createGradientDrawable(colors)
            Glide.with(binding.root).load(drawable).into(binding.background)
            // A null selection never matches, so every row hides its marker until updateSelection
            // passes an array.
            binding.selected.visibility = if (colors.contentEquals(selectedColors)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.root.setOnClickListener { onClick(colors) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ThemeItemBinding.inflate(inflater, parent, false)
        return ColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val item = listColors[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = listColors.size

    // Returns whether the current selection is one of the listed colors.
    fun updateSelection(selectedColors: IntArray?): Boolean {
        // Equal contents, including both being null, means no row needs refreshing, but the result
        // is still checked against the list.
        if (selectedColors.contentEquals(this.selectedColors)) {
            return listColors.any { it.contentEquals(this.selectedColors) }
        } else {
            // Rows are located by reference, so an equal array that is a different instance is not
            // found here even though bind would mark it; for example, passing a copy of the first
            // preset gives selectedIndex -1.
            val lastIndex = listColors.indexOfFirst { it === this.selectedColors }
            val selectedIndex = listColors.indexOfFirst { it === selectedColors }
            // Must be stored before the notifications so that the rebound rows read the new
            // selection.
            this.selectedColors = selectedColors
            notifyItemChanged(lastIndex)
            notifyItemChanged(selectedIndex)
            return listColors.any { it.contentEquals(this.selectedColors) }
        }
    }
}
