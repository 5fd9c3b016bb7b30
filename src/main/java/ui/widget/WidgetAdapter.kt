/*
 * Lists widgets as preview thumbnails in two layouts, medium and big, chosen by list position and
 * screen orientation. getItemViewType picks the layout type, onCreateViewHolder inflates the
 * matching binding, and each holder loads its preview file with Glide. Both holders pass a tap on
 * their row to the onItemClick callback with that row's widget.
 */
package ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameItemBinding
import app.binding.PreviewBinding
import app.extensions.isPortrait
import app.res.Resources2
import app.widget.WidgetUtils
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.bumptech.glide.Glide

class WidgetAdapter(
    private val context: Context, private val widgets: List<WidgetDb>,
    private val onItemClick: (WidgetDb) -> Unit
) :
    RecyclerView.Adapter<WidgetAdapter.WidgetViewHolder>() {

    companion object {
        const val VIEW_TYPE_MEDIUM = 0
        const val VIEW_TYPE_BIG = 1
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        holder.bind(widgets[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        // Any view type other than medium gets the big preview layout.
        return if (viewType == VIEW_TYPE_MEDIUM) {
            val binding =
                FrameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MediumWidgetViewHolder(binding)
        } else {
            val binding =
                PreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BigWidgetViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = widgets.size

    override fun getItemViewType(position: Int): Int {
        // Orientation is checked on every call. In portrait, positions 0, 3, 6 and so on are
        // medium and the rest big. In landscape, the first two of each group of six are medium:
        // positions 0, 1, 6 and 7 are medium, and 2 to 5 are big.
        return if (context.isPortrait) {
            if (position % 3 == 0) VIEW_TYPE_MEDIUM else VIEW_TYPE_BIG
        } else {
            val seq = position % 6
            return if (seq < 2) VIEW_TYPE_MEDIUM else VIEW_TYPE_BIG
        }
    }

    /**
     * The shared base type lets onCreateViewHolder return either layout while onBindViewHolder
     * calls bind without knowing which one it has.
     */
    abstract class WidgetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(widget: WidgetDb)
    }

    inner class BigWidgetViewHolder(private val binding: PreviewBinding) :
        WidgetViewHolder(binding.root) {

        override fun bind(widget: WidgetDb) {
            // The listener is set again on each bind, so a recycled holder reports the widget it
            // now shows.
            binding.root.setOnClickListener { onWidgetClick(widget, it) }

            // Shows the big placeholder until the preview file named by bigPreview in the widget's
            // folder has loaded.
            Glide.with(context)
                .load(WidgetUtils.getPreviewFile(context, widget.folder, widget.bigPreview))
                .placeholder(Resources2.Drawable2.bigWidgetPlaceholder).into(binding.imgThumbnail)
        }

        private fun onWidgetClick(widget: WidgetDb, view: View) {
            onItemClick(widget)
        }
    }

    inner class MediumWidgetViewHolder(private val binding: FrameItemBinding) :
        WidgetViewHolder(binding.root) {
        override fun bind(widget: WidgetDb) {
            binding.root.setOnClickListener { onWidgetClick(widget, it) }

            // Works like the big holder but loads mediumPreview and uses the medium placeholder.
            Glide.with(context)
                .load(WidgetUtils.getPreviewFile(context, widget.folder, widget.mediumPreview))
                .placeholder(Resources2.Drawable2.mediumWidgetPlaceholder).into(binding.thumbImage)
        }

        private fun onWidgetClick(widget: WidgetDb, view: View) {
            onItemClick(widget)
        }
    }
}
