/*
 * Shows three thumbnail previews of one widget record in a RecyclerView, each with its own layout,
 * image view and placeholder. The view type equals the position and the count is fixed at three,
 * so position 0 gets the big layout, 1 the small and 2 the medium. onBindViewHolder routes each
 * holder to its own bind by class. Each bind resolves an image through WidgetUtils.getPreviewFile
 * from the widget's folder and matching preview field, loads it with Glide, and reports taps to
 * onItemClick as the bound position.
 */
package widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.ThumbnailBinding
import app.binding.ThumbnailBinding2
import app.binding.ThumbnailItemBinding
import app.widget.WidgetUtils
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.bumptech.glide.Glide

class WidgetAdapter(
    private val widget: WidgetDb?,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returning the position as the type makes onCreateViewHolder's branch depend only on
     * position, so each of the three slots gets a distinct layout.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * The count stays at three even when widget is null; each slot then shows only its placeholder
     * drawable.
     */
    override fun getItemCount(): Int = 3

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatch is by holder class; since every position has its own view type, a holder is
        // only bound at the position it was created for.
        when (holder) {
            is SmallPreviewViewHolder -> {
                holder.bind(position)
            }

            is MediumPreviewViewHolder -> {
                holder.bind(position)
            }

            is BigPreviewViewHolder -> {
                holder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Example: position 2 gives viewType 2, which falls to else and builds a
        // MediumPreviewViewHolder from ThumbnailBinding2.
        return when (viewType) {
            0 -> {
                val itemBigView = ThumbnailItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BigPreviewViewHolder(itemBigView)
            }

            1 -> {
                val itemSmallView = ThumbnailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SmallPreviewViewHolder(itemSmallView)
            }

            else -> {
                val itemSmallView = ThumbnailBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MediumPreviewViewHolder(itemSmallView)
            }
        }
    }

    inner class BigPreviewViewHolder(
        private val binding: ThumbnailItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The placeholder resource id is used when widget is null or the run block yields
            // null; Glide's load accepts either value.
            val file = widget?.run {
                val file = WidgetUtils.getPreviewFile(binding.root.context, folder, bigPreview)
                file
            } ?: R.drawable.placeholder
            Glide.with(binding.root)
                .load(file)
                .placeholder(R.drawable.placeholder)
                .into(binding.thumbnail)
            // The position captured at this bind is the value later passed to onItemClick.
            binding.root.setOnClickListener {
                onClick(position, it)
            }
        }

        private fun onClick(position: Int, view: View) {
            onItemClick(position)
        }
    }

    inner class MediumPreviewViewHolder(
        private val binding: ThumbnailBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val file = widget?.run {
                val file = WidgetUtils.getPreviewFile(binding.root.context, folder, mediumPreview)
                file
            } ?: R.drawable.placeholder_2x2
            Glide.with(binding.root)
                .load(file)
                .placeholder(R.drawable.placeholder_2x2)
                .into(binding.imgThumb)
            binding.root.setOnClickListener {
                onClick(position, it)
            }
        }

        private fun onClick(position: Int, view: View) {
            onItemClick(position)
        }
    }

    inner class SmallPreviewViewHolder(
        private val binding: ThumbnailBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The small slot reads smallPreview and falls back to the 1x2 placeholder.
            val file = widget?.run {
                val file = WidgetUtils.getPreviewFile(binding.root.context, folder, smallPreview)
                file
            } ?: R.drawable.placeholder_1x2
            Glide.with(binding.root)
                .load(file)
                .placeholder(R.drawable.placeholder_1x2)
                .into(binding.imgThumbnail)
            binding.root.setOnClickListener {
                onClick(position, it)
            }
        }

        private fun onClick(position: Int, view: View) {
            onItemClick(position)
        }
    }
}
