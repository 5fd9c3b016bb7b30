/*
 * Shows icon collections as clickable thumbnail cards in a RecyclerView, each with its name and
 * image. The adapter reads from the list it was given and does not copy it, so the owner can
 * change that list and then notify the adapter. Each holder loads its image with Glide, from a
 * cached file if that file exists and from the storage reference otherwise. A tap passes the bound
 * collection to the onClick callback.
 */
package app.iconpack.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbItemBinding
import app.res.Resources2
import app.ralvetra.AppUtils
import app.ralvetra.ThemeStorageRefs
import com.lanbenix.ralvetra.model.IconCollection
import com.bumptech.glide.Glide

class IconCollectionAdapter(
    private val listIconCollection: List<IconCollection>,
    private val onClick: (IconCollection) -> Unit
) : RecyclerView.Adapter<IconCollectionAdapter.IconCollectionViewHolder>() {

    inner class IconCollectionViewHolder(val binding: ThumbItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(iconCollection: IconCollection) {
            binding.tvName.text = iconCollection.name

            // Prefer the locally stored thumbnail, otherwise load it from remote storage
            val file = AppUtils.resolveCachedFile(
                binding.root.context,
                "${iconCollection.folder}/${iconCollection.thumbnail}"
            )
            // Only the remote branch sets a placeholder, because a local file loads quickly; the
            // file path is folder plus "/" plus thumbnail name.
            if (file.exists()) {
                Glide.with(binding.root)
                    .load(file)
                    .into(binding.imgThumb)
            } else {
                Glide.with(binding.root)
                    .load(ThemeStorageRefs.getIconCollectionRef(iconCollection))
                    .placeholder(Resources2.Drawable2.thumbnail_placeholder)
                    .into(binding.imgThumb)
            }

            // The listener is set again on each bind, so a recycled holder reports the item it now
            // shows, not the item it showed before.
            binding.root.setOnClickListener { onClick(iconCollection) }
        }
    }

    override fun onBindViewHolder(holder: IconCollectionViewHolder, position: Int) {
        // The position must be in range of the list it was given, so the list must not shrink
        // until the adapter is notified.
        holder.bind(listIconCollection[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconCollectionViewHolder {
        val binding: ThumbItemBinding =
            ThumbItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconCollectionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listIconCollection.size
    }
}
