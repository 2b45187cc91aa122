package app.prayer.list

import android.view.View

class PrayerSelectClickListener(
    private val adapter: PrayerListAdapter,
    private val prayer: Prayer,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (prayer.type == 7) {
            adapter.listener.onPrayerClicked(prayer, position)
        } else {
            // Throws if isSelected is null. Clearing every item first keeps at most one row
            // expanded.
            if (!prayer.isSelected!!) {
                for (item: Prayer in adapter.prayers) {
                    item.isSelected = false
                }
                prayer.isSelected = true
                // The view count is raised locally so the row shows the new number without a
                // reload.
                prayer.viewCount = prayer.viewCount!! + 1
                adapter.listener.onPrayerClicked(prayer, position)
            } else {
                // Tapping an expanded row collapses it and does not count a view.
                for (item: Prayer in adapter.prayers) {
                    item.isSelected = false
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}
