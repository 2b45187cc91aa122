package app.prayer.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.quatatra.R

/**
 * Looks up each card's child views once, when the holder is created.
 */
class PrayerTypeViewHolder(val container: View) : RecyclerView.ViewHolder(container) {
    val titleText = container.findViewById<TextView>(R.id.itemText)
    val subtitleText = itemView.findViewById<TextView>(R.id.itemTextEn)
    /**
     * Looked up but not read by the adapter.
     */
    private val itemCountText = itemView.findViewById<TextView>(R.id.itemCountText)
    val toolTip = itemView.findViewById<TextView>(R.id.toolTip)
    val image = itemView.findViewById<ImageView>(R.id.itemImage)
    val card = itemView.findViewById<MaterialCardView>(R.id.prayerTypeCard)
}
