package app.solmelia.adapter

import android.view.View
import app.solmelia.model.Bud

class BudClickListener(val adapter: SolmeliaBudAdapter, val bud: Bud, val position: Int) : View.OnClickListener {
    /**
     * The callback runs before the toggle, so it sees the bud's state from before the click.
     */
    override fun onClick(v: View) {
        adapter.onBudClick(bud)
        bud.selected = !bud.selected //toggle
        adapter.notifyItemChanged(position)
    }
}
