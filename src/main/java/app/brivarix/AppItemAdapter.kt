/*
 * Shows a list of apps in a RecyclerView, one row per item, with the item's name as text and its
 * drawable loaded into the icon by Glide. Tapping a row passes that row's item to the callback
 * given to the constructor. listApp is a public var and the adapter does not notify itself, so a
 * caller that swaps it must call a notify method before rows change.
 */
package app.brivarix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppItemBinding
import com.lanbenix.ralvetra.model.AppItem
import com.bumptech.glide.Glide

class AppItemAdapter(
    var listApp: List<AppItem>,
    private val appItemOnClick: (AppItem) -> Unit
) : RecyclerView.Adapter<AppItemAdapter.AppItemViewHolder>() {

    inner class AppItemViewHolder(private val binding: AppItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AppItem) {
            binding.appName.text = item.name
            Glide.with(binding.root).load(item.drawable).into(binding.icon)
            // The listener is set again on every bind so that a recycled row reports the item it
            // now shows, not the one it showed before.
            binding.root.setOnClickListener { onItemClicked(item) }
        }

        private fun onItemClicked(item: AppItem) {
            appItemOnClick.invoke(item)
        }
    }

    override fun onBindViewHolder(holder: AppItemViewHolder, position: Int) {
        holder.bind(listApp[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppItemViewHolder {
        return AppItemViewHolder(
            AppItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listApp.size
    }
}
