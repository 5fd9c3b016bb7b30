/*
 * Shows a list of color strings as swatches and marks the one equal to selectedColor with the
 * imgSelected view. A tap only passes the color string to onItemClick; the adapter does not move
 * the mark itself, so the caller must call selectColor to change the selection.
 */
package app.picker.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ColorItemBinding

class ColorAdapter(
        private val listColor: List<String>,
        private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    /**
     * Compared by exact string match in bind, so "#000000" and "#000", or the same hex in other
     * letter case, count as different colors.
     */
    private var selectedColor = "#000000"

    inner class ColorViewHolder(private val binding: ColorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(color: String) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // every entry in listColor must be a valid color string.
            binding.imgColor.setBackgroundColor(
                    Color.parseColor(color)
            )
            binding.imgSelected.visibility = if (color == selectedColor) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                onItemClick(color)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        return ColorViewHolder(
                ColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bind(listColor[position])
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    // Returns whether the selected color is one of the listed colors.
    fun selectColor(color: String): Boolean {
        selectedColor = color
        // Rebinds every row so the old and the new mark both redraw.
        notifyDataSetChanged()
        return listColor.contains(selectedColor)
    }
}
