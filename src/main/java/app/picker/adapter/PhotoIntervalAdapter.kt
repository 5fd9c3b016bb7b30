/*
 * Shows five fixed photo-change intervals as a list, drawing the selected one bold in the selected
 * colour and the rest normal. The selection lives in the adapter's selectedInterval field, which
 * every inner view holder reads while binding. A tap replaces that field and redraws the whole
 * list, so the highlight moves to the tapped row.
 */
package app.picker.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TimeViewBinding
import app.res.Resources2
import app.ralvetra.StringUtils
import com.lanbenix.ralvetra.model.widget.PhotoChangeInterval

class PhotoIntervalAdapter(selected: PhotoChangeInterval) :
    RecyclerView.Adapter<PhotoIntervalAdapter.IntervalViewHolder>() {
    /**
     * Holds the current selection. It starts from the constructor argument and is replaced
     * whenever a row is tapped.
     */
    var selectedInterval = selected

    override fun onBindViewHolder(holder: IntervalViewHolder, position: Int) {
        // Maps each position to an interval, and this must agree with the item count of 5.
        // Positions 0 to 3 are listed; 4, or any other value, falls to 15 minutes.
        holder.bind(
            when (position) {
                0 -> PhotoChangeInterval._15SECONDS
                1 -> PhotoChangeInterval._30SECONDS
                2 -> PhotoChangeInterval._1MINUTE
                3 -> PhotoChangeInterval._10MINUTES
                else -> PhotoChangeInterval._15MINUTES
            }
        )
    }

    override fun getItemCount(): Int = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntervalViewHolder {
        return IntervalViewHolder(
            TimeViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class IntervalViewHolder(private val binding: TimeViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(time: PhotoChangeInterval) {
            binding.time.text = StringUtils.formatDuration(binding.root.context, time.time)
            val color =
                if (time == selectedInterval) Resources2.Color2.selectedText else Resources2.Color2.defaultText
            binding.time.setTextColor(binding.root.context.getColor(color))
            // Both branches set a typeface because holders are recycled; a row reused after
            // showing the bold selection would otherwise stay bold.
            if (time == selectedInterval)
                binding.time.setTypeface(null, Typeface.BOLD)
            else binding.time.setTypeface(null, Typeface.NORMAL)
            binding.root.setOnClickListener { onIntervalClick(time, it) }
        }

        private fun onIntervalClick(time: PhotoChangeInterval, view: View) {
            selectedInterval = time
            // Rebinds every row, so the old selection loses its highlight and the tapped row gains
            // it.
            notifyDataSetChanged()
        }
    }
}
