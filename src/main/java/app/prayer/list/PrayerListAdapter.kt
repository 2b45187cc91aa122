package app.prayer.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.quatatra.R
import kotlin.math.abs

/**
 * Shows the prayers as expandable rows. Click handling is passed to the listener, and selection
 * and counts are changed in place on the shared list.
 */
class PrayerListAdapter(
    arrayList: List<Prayer>,
    onPrayerItemClickListener: OnPrayerItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var prayers: List<Prayer> = arrayList
    var listener: OnPrayerItemClickListener = onPrayerItemClickListener

    /** Interface to handle click actions on individual prayer items.  */
    interface OnPrayerItemClickListener {
        fun onPrayerClicked(prayer: Prayer, position: Int)
        fun onPrayerShareClicked(prayer: Prayer, view: View)
        fun onBibleThoughtClicked(prayer: Prayer)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = AppUtils.inflateLayoutChecked(viewGroup, "viewGroup", R.layout.layout_prayer_list_item, viewGroup, false)
        return PrayerViewHolder(view)
    }

    /**
     * Integer division truncates rather than rounds: 1,500,000 gives "1M", 2,345 gives "2K" and
     * -1,500 gives "-1K". A null count throws.
     */
    fun formatCount(count: Long?): String {
        val formattedCount: String
        if (abs(count!! / 1000000) >= 1) {
            formattedCount = (count / 1000000).toString() + "M"
        } else if (abs(count / 1000) >= 1) {
            formattedCount = (count / 1000).toString() + "K"
        } else {
            formattedCount = count.toString()
        }
        return formattedCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PrayerViewHolder?
        val prayer: Prayer = prayers[position]
        viewHolder!!.titleText.text = prayer.itemNameMl
        viewHolder.subtitleText.text = prayer.itemNameEn
        viewHolder
            .descText.text = prayer.itemDescriptionMl.toString().trimIndent()
        viewHolder
            .descEngText.text = prayer.itemDescriptionEn.toString().trimIndent()
        viewHolder
            .shareCountText.text = formatCount(prayer.shareCount) + " Shares"
        viewHolder.viewCountText.text = formatCount(prayer.viewCount) + " Views"
        // Every visibility is reset on each bind because holders are reused. A recycled row would
        // otherwise keep the state of the row it last showed.
        viewHolder.countLayout.visibility = View.VISIBLE
        // Type 7 rows never show share or view counts.
        if (prayer.type == 7) {
            viewHolder.countLayout.visibility = View.GONE
        }
        viewHolder.viewBibleIcon.visibility = View.GONE
        // Only type 8 rows get the bible icon.
        if (prayer.type == 8) {
            viewHolder.viewBibleIcon.visibility = View.VISIBLE
        }

        viewHolder.descText.visibility = View.GONE
        viewHolder.descEngText.visibility = View.GONE
        viewHolder.shareIcon.visibility = View.GONE

        if (prayer.isSelected == true) {
            viewHolder.descText.visibility = View.VISIBLE
            viewHolder.descEngText.visibility = View.VISIBLE
            viewHolder.shareIcon.visibility = View.VISIBLE
        }

        viewHolder.prayerLayout.setBackgroundColor(prayer.bgColor)
        viewHolder.countLayout.setBackgroundColor(prayer.bgColor)

        // Each listener keeps the position it was bound with. A refresh is needed for them to see
        // a new position.
        viewHolder.container.setOnClickListener(
            PrayerSelectClickListener(
                this, prayer, position
            )
        )

        viewHolder.shareIcon.setOnClickListener(
            ShareCountClickListener(
                this,
                prayer,
                viewHolder,
                position
            )
        )
        viewHolder.viewBibleIcon.setOnClickListener(ViewBibleClickListener(this, prayer))
    }

    override fun getItemCount(): Int {
        return prayers.size
    }
}
