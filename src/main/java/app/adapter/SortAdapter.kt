package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.databinding.LayoutSortItemBinding
import app.model.SabhaSort
import com.quatatra.R

/**
 * Like FilterAdapter, the caller owns the selected flag and rebinds to update the arrow.
 */
class SortAdapter(
    private val arrayList: List<SabhaSort>,
    val item: (SabhaSort) -> Unit
) : RecyclerView.Adapter<SortAdapter.SortViewHolder>() {

    class SortViewHolder(binding: LayoutSortItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val layoutBinding = binding
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SortViewHolder {
        return SortViewHolder(LayoutSortItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: SortViewHolder, position: Int) {
        val sort = arrayList[position]
        viewHolder.layoutBinding.tvSort.text = sort.name
        // A selected sort shows the down arrow, any other the up arrow; both are set because views
        // are recycled.
        if(sort.selected) {
            viewHolder.layoutBinding.ivArrow.setImageResource(R.drawable.ic_arrow_down_selected)
        } else {
            viewHolder.layoutBinding.ivArrow.setImageResource(R.drawable.ic_arrow_up)
        }
        viewHolder.layoutBinding.root.setOnClickListener(SortClickListener(this, sort))
    }

    override fun getItemCount() = arrayList.size
}
