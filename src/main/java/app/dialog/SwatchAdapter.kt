/*
 * Lays out swatchCount square color swatches in a RecyclerView; the swatch at selectedIndex uses
 * selectedColor and the rest use unselectedColor. Each property setter stores its value and calls
 * notifyDataSetChanged, so any change rebinds every visible swatch. ViewHolder is an inner class,
 * so bind reads the adapter's current size, colors, margin and selection at bind time instead of
 * holding copies.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBackgroundBinding
import app.views.setHorizontalMargins

class SwatchAdapter(
    swatchCount: Int,
    unselectedColor: Int,
    selectedColor: Int,
    swatchSize: Int,
    cornerRadius: Int,
) : RecyclerView.Adapter<SwatchAdapter.ViewHolder>() {

    var swatchCount: Int = swatchCount
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var unselectedColor: Int = unselectedColor
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedColor: Int = selectedColor
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var swatchSize: Int = swatchSize
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var cornerRadius: Int = cornerRadius
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedIndex = 0
        set(value) {
            // An index at or past swatchCount is ignored and the old one is kept; with 5 swatches,
            // setting 7 leaves the previous index. A negative value is stored, and then no swatch
            // matches. The check uses swatchCount only at set time.
            field = if (value < swatchCount) value else field
            notifyDataSetChanged()
        }

    /* General
    ====================================================================================================
    ====================================================================================================
    ==================================================================================================== */

    override fun getItemCount(): Int = swatchCount

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardBackgroundBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding = binding)
    }

    /* Presentation
    ====================================================================================================
    ====================================================================================================
    ==================================================================================================== */

    inner class ViewHolder(
        val binding: CardBackgroundBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.root.apply {
                // Passes cornerRadius to setHorizontalMargins on the root.
                setHorizontalMargins(cornerRadius)
            }

            binding.background.apply {
                // Changing width and height in place does not relayout the view; reassigning
                // layoutParams requests a new layout with the swatch size.
                layoutParams.apply {
                    width = swatchSize
                    height = swatchSize
                }.also { afterLayoutParams ->
                    layoutParams = afterLayoutParams
                }

                // With selectedIndex 2, only position 2 gets selectedColor; every other position
                // gets unselectedColor.
                val color =
                    if (position == selectedIndex) selectedColor
                    else unselectedColor

                setBackgroundColor(color)
            }
        }
    }
}
