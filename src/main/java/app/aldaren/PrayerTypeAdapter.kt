package app.aldaren

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.quatatra.R

class PrayerTypeAdapter(
    private val prayerTypes: ArrayList<PrayerVote>,
    val clickListener: (PrayerVote, Int) -> Unit
) : RecyclerView.Adapter<PrayerTypeViewHolder>() {


    override fun getItemCount(): Int {
        return prayerTypes.size
    }

    /**
     * Listeners are reassigned on every bind so a recycled holder never keeps the click target of
     * its previous row.
     */
    override fun onBindViewHolder(viewHolder: PrayerTypeViewHolder, index: Int) {
        val prayerType = prayerTypes[index]
        viewHolder.itemText.text = prayerType.itemDescriptionMl
        viewHolder.cardContainer.setBackgroundColor(prayerType.bgColor)
        // Tapping the share icon sends type 1 to the listener; tapping the card sends type 2.
        viewHolder.shareImage.setOnClickListener { clickListener(prayerType, 1) }
        viewHolder.itemView.findViewById<MaterialCardView>(R.id.aldaRenCard)
            .setOnClickListener { clickListener(prayerType, 2) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, index: Int): PrayerTypeViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_good_hymn_item, viewGroup, false)
        return PrayerTypeViewHolder(view)
    }
}
