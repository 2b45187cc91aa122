package app.prayer.list

import android.view.View

/**
 * Binds one card's click to the adapter callback, passing the item, its position and the holder's
 * image view.
 */
class PrayerTypeClickListener(val adapter: PrayerTypeAdapter, val prayerType: PrayerType, val position: Int, val viewHolder: PrayerTypeViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onPrayerItemClickListener(prayerType, position, viewHolder.image)
    }
}
