package app.adapter

import android.view.View
import app.model.SabhaSort

class SortClickListener(
    private val adapter: SortAdapter,
    private val sort: SabhaSort
) : View.OnClickListener {

    /**
     * Forwards to the adapter's callback with the sort bound at bind time.
     */
    override fun onClick(view: View) {
        adapter.item(sort)
    }
}
