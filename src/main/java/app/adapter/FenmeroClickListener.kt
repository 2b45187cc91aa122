package app.adapter

import android.view.View
import app.model.Fenmero

class FenmeroClickListener(
    private val adapter: FenmeroAdapter,
    private val fenmero: Fenmero,
    private val holder: FenmeroAdapter.FenmeroViewHolder
) : View.OnClickListener {

    /**
     * The church image view is passed rather than the clicked root, so the caller animates from
     * the image.
     */
    override fun onClick(view: View) {
        adapter.item(fenmero, holder.layoutBinding.ivChurch)
    }

}
