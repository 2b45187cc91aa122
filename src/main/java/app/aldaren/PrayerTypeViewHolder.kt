package app.aldaren

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.R

/**
 * Views are looked up once per holder, so the inflated layout must contain all three ids or
 * construction throws.
 */
class PrayerTypeViewHolder(val container: View) : RecyclerView.ViewHolder(container) {

    val itemText: TextView = itemView.findViewById(R.id.itemText)
    val shareImage: ImageView = itemView.findViewById(R.id.shareImageView)
    val cardContainer: ConstraintLayout = itemView.findViewById(R.id.containerAldaRen)

}
