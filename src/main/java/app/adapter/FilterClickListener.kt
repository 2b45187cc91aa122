package app.adapter

import android.view.View
import app.model.SabhaFilter

class FilterClickListener(
    private val adapter: FilterAdapter,
    private val filter: SabhaFilter
) : View.OnClickListener {

    /**
     * Forwards to the adapter's callback with the filter bound at bind time.
     */
    override fun onClick(view: View) {
        adapter.item(filter)
    }
}
