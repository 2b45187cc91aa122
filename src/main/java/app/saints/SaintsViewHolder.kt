package app.saints

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.R

/**
 * Every id must exist in layout_saints_list_item. If one is missing, findViewById gives null and
 * the non-null property throws when the holder is created.
 */
class SaintsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val containerView: View = itemView
    val titleText: TextView = itemView.findViewById(R.id.itemText)
    val descriptionEnText: TextView = itemView.findViewById(R.id.descEnItem)
    val descriptionText: TextView = itemView.findViewById(R.id.descItem)
    val imageView: ImageView = itemView.findViewById(R.id.itemImage)
    val cardView: CardView = itemView.findViewById(R.id.prayerView)
    val itemLayout: LinearLayout = itemView.findViewById(R.id.itemLayout)
}
