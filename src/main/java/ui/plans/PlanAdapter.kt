/*
 * Lists FeatureItem rows that compare free and premium plans. setPlans replaces the list and
 * redraws every row, and each row is bound one way if it is first and another way otherwise.
 */
package ui.plans

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.R
import app.layout.TextStyler
import bindings.PlanItemBinding

class PlanAdapter : RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    inner class PlanViewHolder(private val binding: PlanItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FeatureItem, position: Int) {
            // Position 0 acts as the header row: it shows the Free and Premium labels in place of
            // check icons and leaves the title untouched.
            if (position == 0) {
                binding.tvFree.visibility = View.VISIBLE
                binding.ivFreeCheck.visibility = View.GONE
                binding.tvPremium.visibility = View.VISIBLE
                binding.ivPremiumCheck.visibility = View.GONE
            } else {
                binding.titleText.text = binding.titleText.context.getString(item.titleRes)
                TextStyler.applyFont(binding.titleText, item.font)
                binding.titleText.isSelected = true

                // Only locked features swap the free check icon for the close drawable; unlocked
                // rows keep the icon they already have.
                if (!item.isUnlocked) {
                    binding.ivFreeCheck.setImageResource(R.drawable.close)
                }
            }
        }
    }

    private var plans: List<FeatureItem> = emptyList()

    fun setPlans(data: List<FeatureItem>) {
        plans = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        return PlanViewHolder(
            PlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plans[position]
        // The holder's layout position, not the position argument, decides whether the row is
        // treated as the header.
        holder.bind(plan, holder.layoutPosition)
    }

    override fun getItemCount(): Int {
        return plans.size
    }
}
