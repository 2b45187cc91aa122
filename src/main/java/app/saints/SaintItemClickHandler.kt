package app.saints

import android.view.View

/**
 * Holds the adapter so it reads adapter.listener when clicked, not when the row was bound.
 */
class SaintItemClickHandler(private val adapter: SaintsListAdapter, private val item: SaintItem, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onItemClick(item, position)
    }
}
