/*
 * Lists background image URIs as thumbnails loaded through Glide, marks the one equal to the
 * selected URI and reports taps through onClick. The selection changes only through selectUri,
 * which rebinds every row.
 */
package ralvetra.iconset

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeItemBinding
import com.bumptech.glide.Glide

class ImageAdapter(
    private val listImage: List<Uri>, private val onClick: (Uri) -> Unit
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(private val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(uri: Uri) {
            Glide.with(itemView).load(uri).into(binding.background)
            binding.root.setOnClickListener { onClick(uri) }
            // Uses Uri equality, so a different instance with the same value still matches, and a
            // null selection matches nothing.
            binding.selected.visibility = if (selectedUri == uri) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Starts null, so no row is marked until selectUri is called.
     */
    private var selectedUri: Uri? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ThemeItemBinding.inflate(inflater, parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = listImage[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = listImage.size

    fun selectUri(uri: Uri?) {
        // Passing the current URI again skips the full rebind. Any change refreshes all rows,
        // because the old row's position is not tracked.
        if (selectedUri == uri) return
        selectedUri = uri
        notifyDataSetChanged()
    }
}
