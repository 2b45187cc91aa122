package app.prayer.search

import android.view.View
import app.prayer.list.Prayer

/**
 * Forwards a row tap to the adapter's itemClick with the prayer bound when the listener was made.
 */
class PrayerSearchClickListener internal constructor(
    private val adapter: PrayerSearchAdapter,
    private val result: Prayer
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.itemClick(result)
    }
}
