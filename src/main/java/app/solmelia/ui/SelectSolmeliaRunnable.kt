package app.solmelia.ui

import androidx.recyclerview.widget.RecyclerView
import com.quatatra.R
import com.quatatra.solmelia.SolmeliaTypeActivity

class SelectSolmeliaRunnable(
    private val activity: SolmeliaTypeActivity,
    private val selectedId: String
) : Runnable {

    override fun run() {
        // Throws NumberFormatException if selectedId is not numeric.
        val id = selectedId.toLong()
        if (activity.rosaries.isNotEmpty()) {
            var position = 0
            // Clears every flag and flags matches. If nothing matches, position stays 0 and the
            // list scrolls to the top.
            for (i in activity.rosaries.indices) {
                val solmelia = activity.rosaries[i]
                solmelia.flagged = false
                if (solmelia.id == id) {
                    position = i
                    solmelia.flagged = true
                }
            }
            val adapter = activity.adapter
            if (adapter != null) {
                // Every row is refreshed, so a row that lost its flag stops showing it.
                adapter.notifyDataSetChanged()
                activity.findViewById<RecyclerView>(R.id.solmeliaTypeRecycler).scrollToPosition(position)
            }

        }
    }
}
