/*
 * Lists every WidgetDb as a preview image for the adapter's size, with no item cap, and reports
 * taps through onItemClick. It uses the same preview item layout as the other adapters, imported
 * under the alias WidgetItemBinding.
 */
package app.picker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PreviewItemBinding as WidgetItemBinding
import app.widget.WidgetUtils
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.bumptech.glide.Glide

class WidgetAdapter(
        private val listWidgetDb: List<WidgetDb>,
        private val size: WidgetSize,
        private val onItemClick: (WidgetDb) -> Unit
) : RecyclerView.Adapter<WidgetAdapter.WidgetViewHolder>() {

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        holder.bind(listWidgetDb[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        return WidgetViewHolder(
                WidgetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listWidgetDb.size
    }

    /**
     * Unlike SelectedWidgetAdapter, this holder never sets the remove button's visibility, so the
     * button stays as the layout defines it.
     */
    inner class WidgetViewHolder(private val binding: WidgetItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(widgetDb: WidgetDb) {
            val context = binding.root.context
            // The size decides which preview column loads: with WidgetSize.MEDIUM each row shows
            // mediumPreview from that widget's folder.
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
}
