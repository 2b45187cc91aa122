package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.databinding.LayoutFilterItemBinding
import app.model.SabhaFilter
import com.quatatra.R

/**
 * Selection lives in the SabhaFilter objects; the caller flips selected and refreshes the adapter
 * to repaint.
 */
class FilterAdapter(
    private val arrayList: List<SabhaFilter>,
    val item: (SabhaFilter) -> Unit
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    class FilterViewHolder(binding: LayoutFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val layoutBinding = binding
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(LayoutFilterItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: FilterViewHolder, position: Int) {
        val filter = arrayList[position]
        viewHolder.layoutBinding.tvRite.text = filter.filterName
        viewHolder.layoutBinding.tvRiteCount.text = filter.count.toString()
        // Both branches set text colour and background, because a recycled holder may still show
        // the other state.
        if(filter.selected) {
            viewHolder.layoutBinding.tvRite.setTextColor(Color.WHITE)
            viewHolder.layoutBinding.filterLayout.setBackgroundResource(R.drawable.rounded_border_filter_selected_box)
        } else {
            viewHolder.layoutBinding.tvRite.setTextColor(Color.BLACK)
            viewHolder.layoutBinding.filterLayout.setBackgroundResource(R.drawable.rounded_border_filter_box)
        }
        // The click only reports the filter; this adapter never changes selected itself.
        viewHolder.layoutBinding.root.setOnClickListener(FilterClickListener(this, filter))
    }

    override fun getItemCount() = arrayList.size
}
