package app.prayer.list

import android.view.View

class ShareCountClickListener(
    private val adapter: PrayerListAdapter,
    private val prayer: Prayer,
    private val holder: PrayerViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Counted locally before any reload, whether or not the share later succeeds. A null count
        // throws.
        prayer.shareCount = prayer.shareCount!! + 1
        // The prayer's own layout is passed as the view to capture for the shared image.
        adapter.listener.onPrayerShareClicked(prayer, holder.prayerLayout)
        adapter.notifyItemChanged(position)
    }
}
