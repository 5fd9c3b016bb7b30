/*
 * Shows preview images for at most MAX_ITEMS widgets from listPhoto. Each row picks the small,
 * medium or big preview path by the adapter's size and loads the file from
 * WidgetUtils.getPreviewFile with Glide. The remove button is hidden on every row, and tapping a
 * row passes its WidgetDb to onItemClick.
 */
package app.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PreviewItemBinding
import app.widget.WidgetUtils
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.bumptech.glide.Glide
import kotlin.math.min

class SelectedWidgetAdapter(
        private val listPhoto: List<WidgetDb>,
        private val size: WidgetSize,
        private val onItemClick: (WidgetDb) -> Unit
) : RecyclerView.Adapter<SelectedWidgetAdapter.SelectedWidgetViewHolder>() {

    override fun onBindViewHolder(holder: SelectedWidgetViewHolder, position: Int) {
        holder.bind(listPhoto[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedWidgetViewHolder {
        return SelectedWidgetViewHolder(
                PreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Caps the row count: a list of 12 shows only the first 8, while a list of 5 shows all 5,
        // so bound positions always stay within listPhoto.
        return min(listPhoto.size, MAX_ITEMS)
    }

    inner class SelectedWidgetViewHolder(val binding: PreviewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(widgetDb: WidgetDb) {
            binding.removeButton.visibility = View.GONE
            val context =binding.root.context
            // The when yields a value, so it must cover every WidgetSize. The chosen path is
            // resolved against the widget's folder.
            val previewPath = when (size) {
                WidgetSize.SMALL -> widgetDb.smallPreview
                WidgetSize.MEDIUM -> widgetDb.mediumPreview
                WidgetSize.BIG -> widgetDb.bigPreview
            }
            Glide.with(binding.root)
                .load(WidgetUtils.getPreviewFile(context, widgetDb.folder, previewPath))
                .into(binding.preview)
            binding.root.setOnClickListener { onItemClick(widgetDb) }
        }
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
