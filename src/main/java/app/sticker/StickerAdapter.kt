/*
 * Shows stickers in a RecyclerView, each row drawing a sticker image over a background image and
 * passing the tapped Sticker to onClick. For both images, bind checks whether the path resolves to
 * an existing file on the device and loads that file; otherwise it asks Glide to load
 * ThemeStorageRefs.child of the same path.
 */
package app.sticker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImagePreviewBinding
import app.res.R
import app.ralvetra.ThemeStorageRefs
import app.ralvetra.AppUtils
import com.lanbenix.ralvetra.model.Sticker
import com.bumptech.glide.Glide

class StickerAdapter(private val listSticker: List<Sticker>, private val onClick: (Sticker) -> Unit) :
    RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {

    inner class StickerViewHolder(val binding: ImagePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sticker: Sticker) {
            // The listener is set again on every bind, so a recycled holder reports the sticker it
            // was last bound to, not an earlier one.
            binding.root.setOnClickListener {
                onClick(sticker)
            }
            // Prefer the locally stored file, otherwise load it from remote storage
            val stickerFile = AppUtils.resolveFile(binding.root.context, sticker.stickerFilePath)
            if (stickerFile.exists()) {
                Glide.with(binding.root)
                    .load(stickerFile)
                    .placeholder(R.drawable.placeholder).into(this.binding.imgPreview)
            } else {
                Glide.with(binding.root)
                    .load(ThemeStorageRefs.child(sticker.stickerFilePath))
                    .placeholder(R.drawable.placeholder).into(this.binding.imgPreview)
            }
            // The background follows the same local-then-remote rule, but with no placeholder set.
            val backgroundFile = AppUtils.resolveFile(binding.root.context, sticker.backgroundFilePath)
            if (backgroundFile.exists()) {
                Glide.with(binding.root)
                    .load(backgroundFile)
                    .into(this.binding.imgBackground)
            } else {
                Glide.with(binding.root)
                    .load(ThemeStorageRefs.child(sticker.backgroundFilePath))
                    .into(this.binding.imgBackground)
            }
        }
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        // Each position binds its own Sticker from listSticker, which the adapter never changes.
        holder.bind(listSticker[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val binding = ImagePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listSticker.size
    }
}
