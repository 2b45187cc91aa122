package app.ui.adapter

import android.view.View
import app.prayer.list.Prayer

/**
 * Calls the adapter's callback with the Prayer bound when the listener was made; the clicked view
 * is ignored.
 */
class KarmangalItemClickListener(
        val adapter: KarmangalListAdapter,
        val item: Prayer
): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClick(item)
    }
}
