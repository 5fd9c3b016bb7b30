/*
 * Shows one row per WidgetCollection, each holding its own nested grid of widgets.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder hands the collection at that
 * position to the holder. Each time a row is bound, bind builds a new inner adapter and grid
 * manager for rvWidget. A tap on an inner widget comes back through showBottomSheet with both the
 * collection and the tapped WidgetDb.
 */
package theme.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.WidgetEmptyBinding
import app.extensions.getResourceInteger
import app.extensions.isPortrait
import app.res.R
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.WidgetCollection
import ui.widget.WidgetAdapter

class WidgetCollectionAdapter(
    private val listCollection: List<WidgetCollection>,
    private val showBottomSheet: (WidgetCollection, WidgetDb) -> Unit
) : RecyclerView.Adapter<WidgetCollectionAdapter.CollectionViewHolder>() {

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        val item = listCollection[position]

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        return CollectionViewHolder(
            WidgetEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listCollection.size
    }

    inner class CollectionViewHolder(val binding: WidgetEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(widgetCollection: WidgetCollection) {
            val context = binding.root.context
            // The empty image shows only when the collection has no widgets; the nested list is
            // still attached in that case.
            binding.imgEmpty.visibility = if (widgetCollection.listWidgetDb.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A new adapter is built on every bind, so a recycled holder never keeps the previous
            // collection's items.
            val adapter = WidgetAdapter(
                binding.root.context, widgetCollection.listWidgetDb
            ) {
                showBottomSheet(widgetCollection, it)
            }
            // Wide items ask for 2 spans, and GridLayoutManager throws if a span size exceeds this
            // count.
            val itemCount = context.getResourceInteger(R.integer.span2)
            val manager = GridLayoutManager(context, itemCount)
            // Wide items: every third item in portrait, the first two of every six otherwise
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Orientation is checked on every call. For example, portrait makes positions
                    // 0, 3 and 6 wide, while landscape makes 0, 1, 6 and 7 wide.
                    return if (context.isPortrait) {
                        if (position % 3 == 0) 2 else 1
                    } else {
                        if (position % 6 < 2) 2 else 1
                    }
                }
            }
            binding.rvWidget.adapter = adapter
            binding.rvWidget.layoutManager = manager
        }
    }
}
