/*
 * Shows an "add" tile at position 0 and then one tile per LocalPhoto. Local photos load from a
 * file path and the others through ThemeStorageRefs.child. Photo callbacks receive the index into
 * listFile, not the adapter position. Taps on the add tile and on photos share one lastClickTime,
 * so a tap within DEBOUNCE_MS of the last accepted tap on any tile is dropped; remove taps skip
 * this check. The adapter never edits listFile, so the caller must update the list and refresh.
 */
package app.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PreviewItemBinding
import app.res.R
import app.ralvetra.ThemeStorageRefs
import com.bumptech.glide.Glide
import com.lanbenix.ralvetra.model.LocalPhoto
import java.io.File

class PhotoAdapter(
    private val listFile: List<LocalPhoto>,
    private val onPhotoClick: (Int) -> Unit,
    private val onAddClick: () -> Unit,
    private val onRemoveClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class PhotoViewHolder(
            private val binding: PreviewItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(index: Int) {
            // Position 0 is the "add" tile, so photos are shifted by one.
            val photo = listFile[index - 1]
            // Holders share a layout, so visibility is set explicitly here; AddPhotoViewHolder
            // hides the button.
            binding.removeButton.visibility = View.VISIBLE
            if (photo.isLocal) {
                Glide.with(binding.root)
                    .load(File(photo.path))
                    .into(binding.preview)
            } else {
                Glide.with(binding.root)
                    .load(ThemeStorageRefs.child(photo.path))
                    .into(binding.preview)
            }
            binding.root.setOnClickListener {
                // Example: an accepted tap at 1000 ms blocks a tap at 1250 (250 is not above 300)
                // but allows one at 1301. The starting value of 0 lets the first tap through.
                if (System.currentTimeMillis() - lastClickTime > DEBOUNCE_MS) {
                    onPhotoClick(index - 1)
                    lastClickTime = (System.currentTimeMillis())
                }

            }

            binding.removeButton.setOnClickListener {
                // Reports the listFile index: the tile at position 3 removes index 2.
                onRemoveClick(index - 1)
            }
        }
    }

    inner class AddPhotoViewHolder(private val binding: PreviewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.removeButton.visibility = View.GONE
            Glide.with(binding.root)
                .load(R.drawable.add_photo)
                .into(binding.preview)

            binding.root.setOnClickListener  {
                if (System.currentTimeMillis() - lastClickTime > DEBOUNCE_MS) {
                    onAddClick()
                    lastClickTime = (System.currentTimeMillis())
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only position 0 returns TYPE_ADD from getItemViewType, so only that row gets an
        // AddPhotoViewHolder.
        return if (viewType == TYPE_ADD) {
            AddPhotoViewHolder(
                    PreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            PhotoViewHolder(
                    PreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddPhotoViewHolder) {
            holder.bind()
        } else if (holder is PhotoViewHolder) {
            // Passes the raw adapter position; bind subtracts one itself.
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        // Plus one for the add tile, so an empty list still shows one row.
        return listFile.size+1
    }

    // Each position is its own view type; position 0 maps to TYPE_ADD.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Lives on the adapter rather than on each holder, so the debounce spans all tiles.
     */
    private var lastClickTime: Long = 0L

    companion object {
        const val TYPE_ADD = 0
        const val DEBOUNCE_MS = 300L
    } 
}
