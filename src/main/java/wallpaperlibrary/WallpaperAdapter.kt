/*
 * Shows saved wallpapers from their file paths in a grid, loading each image with Glide. Every tap
 * goes through one callback, whose Boolean tells a delete from a tap on the picture itself.
 */
package wallpaperlibrary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.WallpaperItemBinding
import com.bumptech.glide.Glide
import com.lanbenix.ralvetra.data.model.WallpaperDB
import java.io.File

/**
 * The wallpaper library grid. A tap on a wallpaper reports it with false; a tap on its delete
 * button reports it with true.
 */
class WallpaperAdapter(
    private var wallpapers: List<WallpaperDB>,
    private val onItemClick: (WallpaperDB, Boolean) -> Unit
) : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {

    /**
     * This only swaps the list. The grid does not show the new list until a notify call is made on
     * the adapter.
     */
    fun setData(wallpapers: List<WallpaperDB>) {
        this.wallpapers = wallpapers
    }

    inner class WallpaperViewHolder(private val binding: WallpaperItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WallpaperDB) {
            // The image is read from the local file at item.path, and the request follows the
            // lifecycle of the item's view.
            Glide.with(binding.root).load(File(item.path)).into(binding.imgWallpaper)
            // Both listeners are set again on each bind, so a recycled holder reports its current
            // item, not an earlier one.
            binding.root.setOnClickListener { onItemClick(item, false) }
            binding.btnDelete.setOnClickListener { onItemClick(item, true) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WallpaperViewHolder(WallpaperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) = holder.bind(wallpapers[position])

    override fun getItemCount() = wallpapers.size
}
