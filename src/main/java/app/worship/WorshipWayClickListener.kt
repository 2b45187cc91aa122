package app.worship

import android.view.View

/**
 * The row's item and position are captured when it is bound; if the list changes without a rebind,
 * a click reports the old values.
 */
class WorshipWayClickListener(
    private val adapter: WorshipWayAdapter,
    private val item: Worship,
    private val position: Int
) : View.OnClickListener {
    /**
     * Calls the item callback first and the position callback second.
     */
    override fun onClick(v: View?) {
        adapter.onWorshipItemClick(item)
        adapter.onPositionClick(position)
    }
}
