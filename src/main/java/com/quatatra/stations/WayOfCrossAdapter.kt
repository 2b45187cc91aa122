package com.quatatra.stations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.station.Station
import com.quatatra.R

/**
 * Lists the stations with their roman number; a tap reports the station and its position.
 */
class WayOfCrossAdapter(
    val stations: ArrayList<Station>,
    val onStationClick: (Station, Int) -> Unit
) : RecyclerView.Adapter<WayOfCrossAdapter.StationViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): StationViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_way_of_cross_station, viewGroup, false)
        return StationViewHolder(view)
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val station = stations[position]
        holder.titleText.text = station.name
        holder.stationNumberText.text = station.romanDigit
        // bgColor is used as a colour value, not a resource id.
        holder.container.setBackgroundColor(station.bgColor)
        // The position is the one at bind time; it reaches the listener with the station.
        holder.itemView.setOnClickListener { onStationClick(station, position) }
    }

    override fun getItemCount(): Int = stations.size

    /**
     * The views are looked up once per holder, not on every bind.
     */
    class StationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.itemText)
        val stationNumberText: TextView = itemView.findViewById(R.id.stationNumberText)
        val container: ConstraintLayout = itemView.findViewById(R.id.containerAldaRen)
    }
}
