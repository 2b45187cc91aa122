package app.saints

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quatatra.R

/**
 * Clicks go to the listener along with the item and its position at bind time.
 */
class SaintsListAdapter(
    val items: ArrayList<SaintItem>,
    val listener: SaintItemClickListener
) : RecyclerView.Adapter<SaintsViewHolder>() {

    // Interface for click events
    interface SaintItemClickListener {
        fun onItemClick(item: SaintItem, position: Int)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SaintsViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_saints_list_item, viewGroup, false)
        return SaintsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SaintsViewHolder, position: Int) {
        val saint = items[position]

        // Bind data to views
        holder.titleText.text = (saint.nameMl + "\n" + saint.nameEn).trim()
        holder.descriptionText.text = saint.descriptionMl
        holder.descriptionEnText.text = saint.descriptionEn

        // Load the image resource
        Glide.with(holder.imageView).load(saint.imageUrl).into(holder.imageView)

        // Show the item layout only for highlighted saints
        holder.itemLayout.visibility = View.GONE
        if (saint.isHighlighted) {
            holder.itemLayout.visibility = View.VISIBLE
        }

        // Each saint's own colour is set on every bind, so a recycled card never keeps another
        // saint's colour.
        holder.cardView.setCardBackgroundColor(saint.color)

        // Click listeners for the item
        holder.containerView.setOnClickListener(SaintItemClickHandler(this, saint, position))
    }

    override fun getItemCount(): Int = items.size
}
