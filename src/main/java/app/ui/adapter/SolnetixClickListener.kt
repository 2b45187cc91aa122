package app.ui.adapter

import android.view.View
import app.model.section.Section

/**
 * Passes the tvPriest view of the tapped row with the item, so the callback can anchor to that
 * label.
 */
class SolnetixClickListener(
        val adapter: SolnetixAdapter,
        val item: Section,
        val holder: SolnetixAdapter.SolnetixViewHolder
): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClick(item, holder.layoutBinding.tvPriest)
    }
}
