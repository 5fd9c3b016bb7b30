/*
 * Shows icon collections in a RecyclerView, each row with a thumbnail, name and remove button.
 * bind loads the thumbnail through Glide from a locally cached file when one exists, otherwise
 * from a storage reference under the same relative path. Row taps and remove taps both go to
 * onClick, told apart by isRemove. data is a public var; the caller must notify the adapter after
 * replacing it.
 */
package library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectedItemBinding
import app.res.Resources2
import app.ralvetra.AppUtils
import app.ralvetra.ThemeStorageRefs
import com.lanbenix.ralvetra.data.model.IconCollectionDb
import com.bumptech.glide.Glide

class IconCollectionAdapter(
    var data: List<IconCollectionDb>,
    private val onClick: (IconCollectionDb, isRemove: Boolean) -> Unit
) : RecyclerView.Adapter<IconCollectionAdapter.IconViewHolder>() {
    inner class IconViewHolder(val binding: SelectedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IconCollectionDb) {
            // Strips a leading "/icons" (6 characters): "/icons/abc" becomes "/abc", so the path
            // below is "/abc/<thumb>".
            val folderName = if (item.folder.startsWith("/icons")) item.folder.drop(6) else item.folder

            // Check for a local cached file first
            val localFile = AppUtils.resolveCachedFile(binding.root.context, "$folderName/${item.thumb}")

            if (localFile.exists()) {
                Glide.with(binding.root.context)
                    .load(localFile)
                    .placeholder(Resources2.Drawable2.PLACEHOLDER)
                    .into(binding.thumbImage)
            } else {
                // Fallback to Firebase Storage reference
                val storageRef = ThemeStorageRefs.child("$folderName/${item.thumb}")
                Glide.with(binding.root.context)
                    .load(storageRef)
                    .placeholder(Resources2.Drawable2.PLACEHOLDER)
                    .into(binding.thumbImage)
            }

            binding.nameText.text = item.name
            // Listeners are reassigned on every bind, so a recycled row reports its current item,
            // not the one it first showed.
            binding.root.setOnClickListener { onClick(item, false) }
            binding.removeButton.setOnClickListener {
                onClick(item, true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        return IconViewHolder(
            SelectedItemBinding.inflateAndAttach(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Reads the current data list, so the count follows any reassignment of data.
     */
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        holder.bind(data[position])
    }
}
