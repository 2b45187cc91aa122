package app.prayer.list

import android.view.View

class ViewBibleClickListener(private val adapter: PrayerListAdapter, private val prayer: Prayer) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Only bound on type 8 rows, where the bible icon is visible.
        adapter.listener.onBibleThoughtClicked(prayer)
    }
}
