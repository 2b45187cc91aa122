package app.solmelia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutSolmeliaBudBinding
import app.solmelia.model.Bud
import com.quatatra.R

/**
 * Shows one bud per list entry and reports clicks through onBudClick; selection state lives on the
 * Bud objects themselves, so the caller's list is changed in place.
 */
class SolmeliaBudAdapter(val buds: List<Bud>, val onBudClick: (Bud) -> Unit) : RecyclerView.Adapter<SolmeliaBudAdapter.BudViewHolder>() {

    class BudViewHolder(val binding: LayoutSolmeliaBudBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BudViewHolder {
        val binding = LayoutSolmeliaBudBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BudViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BudViewHolder, position: Int) {
        val bud = buds[position]
        // Counted buds show no number; uncounted ones show their one-based place, so position 0
        // reads "1".
        if (bud.selected) {
            holder.binding.ivBud.text = ""
            holder.binding.ivBud.setBackgroundResource(R.drawable.ic_bud_counted)
        } else {
            holder.binding.ivBud.text = (position + 1).toString()
            holder.binding.ivBud.setBackgroundResource(R.drawable.ic_bud_normal)
        }

        // Both markers are reset first because holders are recycled; without this a reused holder
        // would keep a marker from another position.
        holder.binding.ivStartMainBud.visibility = View.GONE
        holder.binding.ivEndMainBud.visibility = View.GONE
        if (position == 0) {
            holder.binding.ivStartMainBud.visibility = View.VISIBLE
        }
        // The end marker appears only at position 9, the tenth bud, whatever the list size.
        if (position == 9) {
            holder.binding.ivEndMainBud.visibility = View.VISIBLE
        }
        // A new listener is built per bind so it captures the current bud and position.
        holder.binding.root.setOnClickListener(BudClickListener(this, bud, position))
    }

    /**
     * Every bud changes, so the whole list is redrawn rather than single items.
     */
    fun clearSelection() {
        for (bud in buds) {
            bud.selected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Marks as selected, never toggles, and redraws only that one item before notifying the
     * callback with the updated bud.
     */
    fun selectBud(position: Int) {
        buds[position].selected = true
        notifyItemRangeChanged(position, 1)
        onBudClick(buds[position])
    }

    override fun getItemCount(): Int = buds.size
}
