/*
 * Lists ValreTec items in a RecyclerView, showing each item's coin and price text and passing the
 * item to onClickBuy when its row is tapped.
 */
package app.valretec

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoinPriceBinding
import com.lanbenix.ralvetra.model.ValreTec

class ValreTecAdapter(
    data: List<ValreTec>, val onClickBuy: (ValreTec) -> Unit
) :
    RecyclerView.Adapter<ValreTecAdapter.ViewHolder>() {
    /**
     * A public var whose contents drive both getItemCount and onBindViewHolder; nothing here
     * notifies the RecyclerView, so whoever reassigns it must also refresh the adapter.
     */
    var coinBonuses: List<ValreTec> = data

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(coinBonuses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = CoinPriceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return coinBonuses.size
    }

    inner class ViewHolder(val binding: CoinPriceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ValreTec) {
            binding.tvCoin.text = item.coin
            binding.tvPrice.text = item.price
            binding.root.setOnClickListener { onClickBuy(item) }
        }
    }
}
