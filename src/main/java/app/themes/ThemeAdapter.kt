/*
 * Shows theme items in a RecyclerView. submitList diffs the incoming list against the held copy,
 * replaces the copy and then dispatches fine-grained updates. Each bound row loads its thumbnail
 * from a cached file when one exists, otherwise from a storage reference, and passes clicks to
 * onClick.
 */
package app.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadItemBinding
import app.res.R
import app.ralvetra.AppUtils
import app.ralvetra.ThemeStorageRefs
import com.lanbenix.ralvetra.model.ThemeItem
import com.bumptech.glide.Glide

class ThemeAdapter(
    var onClick: (ThemeItem) -> Unit
) : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {
    /**
     * This list is owned by the adapter: submitList copies the caller's elements into it, so later
     * changes to the passed list are not seen here.
     */
    private var themes = ArrayList<ThemeItem>()

    inner class ThemeViewHolder(private val binding: DownloadItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(theme: ThemeItem) {
            binding.nameText.text = theme.name
            binding.downloadText.text = theme.numberDownloads

            val context = binding.root.context
            val localPreviewFile = AppUtils.resolveCachedFile(context, "${theme.folder}/${theme.thumbnail}")
            // The value is typed Any because it holds either the cached File or the reference from
            // ThemeStorageRefs, and both go to the same Glide load.
            val previewModel: Any = if (localPreviewFile.exists()) {
                localPreviewFile
            } else {
                ThemeStorageRefs.getThemeItemRef(theme)
            }

            Glide.with(binding.root)
                .load(previewModel)
                .placeholder(R.drawable.img_placeholder)
                .into(binding.thumbImage)

            binding.root.setOnClickListener {
                onClick(theme)
            }
        }
    }

    fun submitList(newList: List<ThemeItem>) {
        // The callback reads this same list as its old list, so the diff has to be computed before
        // themes is cleared. Clearing first would make every old position look absent.
        val diffCallback = ThemeDiffCallback(this.themes, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        themes.clear()
        themes.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        return ThemeViewHolder(
            DownloadItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return themes.size
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val model = themes[position]
        holder.bind(model)
    }

    class ThemeDiffCallback(
        private val oldThemes: List<ThemeItem>,
        private val newThemes: List<ThemeItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldThemes.size

        override fun getNewListSize(): Int = newThemes.size

        /**
         * Identity is the id. A matching id whose name, thumbnail or downloads differ counts as
         * changed and is rebound. Folder is not compared.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldThemes[oldItemPosition].id == newThemes[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldThemes[oldItemPosition].name == newThemes[newItemPosition].name &&
                    oldThemes[oldItemPosition].thumbnail == newThemes[newItemPosition].thumbnail &&
                    oldThemes[oldItemPosition].downloads == newThemes[newItemPosition].downloads
        }
    }
}
