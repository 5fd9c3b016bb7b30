/*
 * Shows a "no frame" tile followed by each PhotoFrame's image for the given widget size, loaded
 * with Glide, and marks the row equal to selectedFrame. Adapter positions run one ahead of
 * listFrame indices because of the leading tile. Clicks report the frame to onClick, or null for
 * the tile.
 */
package app.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageSelectionItemBinding
import app.res.R
import com.lanbenix.ralvetra.model.widget.PhotoFrame
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.model.widget.getFile
import com.bumptech.glide.Glide

class FrameAdapter(
        private val listFrame: List<PhotoFrame>,
        private val size: WidgetSize,
        private val onClick: (PhotoFrame?) -> Unit
) : RecyclerView.Adapter<FrameAdapter.FrameViewHolder>() {

    /**
     * Null stands for the "no frame" tile; since null is the starting value, that tile shows as
     * selected until a frame is assigned, and every assignment rebinds all rows.
     */
    var selectedFrame: PhotoFrame? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Position 0 is the "no frame" item.
    override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
        if (position == 0) {
            holder.bind(null)
        } else {
            // Shifts back by one for the tile: with three frames there are four rows, and position
            // 2 shows listFrame[1].
            val frame = listFrame[position - 1]
            holder.bind(frame)
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the leading "no frame" tile, so an empty list still shows that tile.
        return listFrame.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
        return FrameViewHolder(
                ImageSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class FrameViewHolder(private val binding: ImageSelectionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(frame: PhotoFrame?) {
            if (frame == null) {
                Glide.with(binding.root).load(R.drawable.empty_frame).into(binding.frameImage)
            } else {
                // getFile resolves this frame's image for the adapter's size.
                Glide.with(binding.root).load(frame.getFile(binding.root.context, size)).into(binding.frameImage)
            }

            binding.root.setOnClickListener {
                onClick(frame)
            }

            // null == null is true, so the "no frame" tile is marked whenever selectedFrame is
            // null.
            binding.selectedImage.visibility = if (frame == selectedFrame) View.VISIBLE else View.GONE

        }
    }
}
