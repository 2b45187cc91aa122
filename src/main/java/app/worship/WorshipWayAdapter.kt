package app.worship

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.R

/**
 * Each bound row gets one listener, and a click fires onWorshipItemClick before onPositionClick,
 * in that order.
 */
class WorshipWayAdapter(
    val items: ArrayList<Worship>,
    val onWorshipItemClick: (Worship) -> Unit, // Click action for an item (Worship)
    val onPositionClick: (Int) -> Unit // Click action for position
) : RecyclerView.Adapter<WorshipWayAdapter.WorshipWayViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): WorshipWayViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_way_of_cross_station, viewGroup, false)
        return WorshipWayViewHolder(view)
    }

    /**
     * Text, colour and listener are set again on every bind, so a recycled holder never keeps a
     * previous row's values.
     */
    override fun onBindViewHolder(holder: WorshipWayViewHolder, position: Int) {
        val worship = items[position]

        // Set text and background
        holder.titleText.text = worship.titleMl
        // The station number shown is the item's id, not its position in the list.
        holder.stationNumberText.text = worship.id.toString()
        holder.aldaRenContainer.setBackgroundColor(worship.bgColor)

        // Set click listeners
        holder.containerView.setOnClickListener(WorshipWayClickListener(this, worship, position))
    }

    override fun getItemCount(): Int = items.size

    /**
     * Views are looked up once per holder, so binding does no findViewById calls.
     */
    class WorshipWayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val containerView: View = itemView
        val titleText: TextView = itemView.findViewById(R.id.itemText)
        val stationNumberText: TextView = itemView.findViewById(R.id.stationNumberText)
        val aldaRenContainer: ConstraintLayout = itemView.findViewById(R.id.containerAldaRen)
    }
}
