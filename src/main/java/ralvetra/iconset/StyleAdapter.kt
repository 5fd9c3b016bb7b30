/*
 * Shows a fixed list of twelve shape styles, each previewed by the PHONE_IMAGE asset in that
 * style's folder, and marks the selected style. Positions map to styles through a fixed table in
 * onBindViewHolder. Taps go to onClick, and the marker moves only when setSelectedStyle is called,
 * which rebinds all rows.
 */
package ralvetra.iconset

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconItemBinding2
import app.icons.ShapeStyle
import app.ralvetra.AssetUtils
import com.bumptech.glide.Glide

class StyleAdapter(
    private val onClick: (ShapeStyle) -> Unit
) : RecyclerView.Adapter<StyleAdapter.StyleViewHolder>() {

    companion object {
        /**
         * File name that AssetUtils.getIconPath combines with each style's folderName to locate
         * the preview.
         */
        const val PHONE_IMAGE = "phone.webp"
    }

    inner class StyleViewHolder(private val binding: IconItemBinding2) : RecyclerView.ViewHolder(binding.root) {

        fun bind(style: ShapeStyle) {
            Glide.with(binding.root).load(AssetUtils.getIconPath(style.folderName, PHONE_IMAGE))
                .into(binding.iconImage)
            binding.selectedImage.visibility = if (style == selectedItem) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.root.setOnClickListener { onClick(style) }
        }
    }

    /**
     * Starts at FILL1, the same style that IconSetViewModel's shapeStyleState starts with.
     */
    private var selectedItem = ShapeStyle.FILL1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = IconItemBinding2.inflateAndAttach(inflater, parent, false)
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        // Display order comes only from this table; position 3, for example, shows OUTLINE_3.
        val item = when(position) {
            0 -> ShapeStyle.FILL1
            1 -> ShapeStyle.OUTLINE_5
            2 -> ShapeStyle.FILL2
            3 -> ShapeStyle.OUTLINE_3
            4 -> ShapeStyle.CIRCLE
            5 -> ShapeStyle.OUTLINE_4
            6 -> ShapeStyle.FILL4
            7 -> ShapeStyle.OUTLINE_7
            8 -> ShapeStyle.THIN
            9 -> ShapeStyle.OUTLINE_1
            10 -> ShapeStyle.OUTLINE_2
            11 -> ShapeStyle.OUTLINE_6
            else -> ShapeStyle.FILL3
        }
        holder.bind(item)
    }

    override fun getItemCount(): Int = 12

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedStyle(style: ShapeStyle) {
        // Rebinds every row, because the previous style's position is not stored.
        selectedItem = style
        notifyDataSetChanged()
    }
}
