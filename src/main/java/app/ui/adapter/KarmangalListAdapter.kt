package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutKarmangalListItemBinding
import app.prayer.list.Prayer

/**
 * Shows each Prayer as its Malayalam name with the English name as subtitle, and forwards taps on
 * a row to onItemClick.
 */
class KarmangalListAdapter(
        private var items: List<Prayer>,
        val onItemClick: (Prayer) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutKarmangalListItemBinding.inflate(
                LayoutInflater.from(viewGroup.context)
                        , viewGroup
                        , false)
        return KarmangalViewHolder(view)
    }

    /**
     * The cast holds only because onCreateViewHolder always returns a KarmangalViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as KarmangalViewHolder
        val item = items[position]
        with(viewHolder.layoutBinding) {
            itemText.text = item.itemNameMl
            subTitle.text = item.itemNameEn
            // A fresh listener per bind ties a recycled row to the item now shown, not the one it
            // held before.
            root.setOnClickListener(KarmangalItemClickListener(this@KarmangalListAdapter, item))
        }
    }

    override fun getItemCount(): Int = items.size

    class KarmangalViewHolder(binding: LayoutKarmangalListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val layoutBinding = binding
    }
}
