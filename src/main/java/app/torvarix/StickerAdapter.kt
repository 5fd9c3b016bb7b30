/*
 * Shows a fixed list of stickers in a RecyclerView, each row with a name, a background image and a
 * preview image. The list is taken once at construction, so showing other data needs a new
 * adapter. Taps are only passed on: the row goes to onClick and its remove button to onDelete.
 * Each image loads from a local file when one exists at the resolved path, otherwise from a
 * storage reference built from the same path.
 */
package app.torvarix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StickerItemBinding
import app.ralvetra.AppUtils
import app.ralvetra.ThemeStorageRefs
import com.lanbenix.ralvetra.data.model.StickerDb
import com.bumptech.glide.Glide

class StickerAdapter(listStickerDb: List<StickerDb>, private val onClick: (StickerDb) -> Unit, private val onDelete: (StickerDb) -> Unit): RecyclerView.Adapter<StickerAdapter.ViewHolder>() {
  private val stickers: List<StickerDb> = listStickerDb
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(stickers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = StickerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return stickers.size
    }


    inner class ViewHolder(private val binding: StickerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sticker: StickerDb) {
            // Listeners are set again on every bind because a recycled holder would otherwise
            // still call back with the sticker it showed before.
            binding.root.setOnClickListener { onClick(sticker) }
            binding.nameText.text = sticker.name
            binding.removeButton.setOnClickListener { onDelete(sticker) }

            // Prefer the local file; fall back to the remote storage reference
            val background = AppUtils.resolveFile(binding.root.context, sticker.backgroundFilePath)
            if (background.exists()) {
                Glide.with(binding.backgroundImage)
                    .load(background)
                    .into(binding.backgroundImage)
            } else {
                Glide.with(binding.backgroundImage)
                    .load(ThemeStorageRefs.child(sticker.backgroundFilePath))
                    .into(binding.backgroundImage)
            }

            // The preview follows the same local-then-remote rule as the background but is checked
            // on its own, so one image can be local while the other loads remotely.
            val stickerImg = AppUtils.resolveFile(binding.root.context, sticker.stickerFilePath)
            if (stickerImg.exists()) {
                Glide.with(binding.previewImage)
                    .load(stickerImg)
                    .into(binding.previewImage)
            } else {
                Glide.with(binding.previewImage)
                    .load(ThemeStorageRefs.child(sticker.stickerFilePath))
                    .into(binding.previewImage)
            }
        }
    }
}
