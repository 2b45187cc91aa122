package app.prayer.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.R

/**
 * Every view is looked up once when the holder is built. A layout missing any of these ids fails
 * here instead of during binding.
 */
class PrayerViewHolder(val container: View) : RecyclerView.ViewHolder(
    container
) {
    val titleText: TextView = container.findViewById(
        R.id.itemText
    )!!
    val subtitleText: TextView = container.findViewById(
        R.id.subTitle
    )!!
    val descText: TextView = container.findViewById(
        R.id.descItem
    )!!
    val descEngText: TextView = container.findViewById(
        R.id.descItemEng
    )!!
    val shareCountText: TextView = container.findViewById(
        R.id.shareCountText
    )!!
    val viewCountText: TextView = container.findViewById(
        R.id.viewCountText
    )!!
    val shareIcon: ImageView = container.findViewById(
        R.id.shareImageView
    )!!
    val viewBibleIcon: ImageView = container.findViewById(
        R.id.viewBibleImageView
    )!!
    val prayerLayout: ConstraintLayout = container
        .findViewById(R.id.prayerView)!!
    val countLayout: LinearLayout = container.findViewById(
        R.id.countLayout
    )!!
}
