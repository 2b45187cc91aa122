package app.prayer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.tabs.SupporterAdapter
import app.prayer.model.PrayerRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quatatra.R

/** Lists the users praying for the tapped request in a dialog. */
class ShowSupportersLambda(private val fragment: PrayerRequestsFragment) : (PrayerRequest) -> Unit {
    override fun invoke(prayerRequest: PrayerRequest) {
        val recycler = RecyclerView(fragment.requireContext())
        recycler.layoutManager = LinearLayoutManager(fragment.requireContext())
        // A null comments list shows an empty dialog, and taps on a row do nothing.
        recycler.adapter = SupporterAdapter(prayerRequest.comments ?: mutableListOf()) {}
        // The title's number comes from shareCount, not from the number of rows shown.
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle("${prayerRequest.shareCount} Praying for you")
            .setView(recycler)
            .setPositiveButton(R.string.ok, DismissDialogListener)
            .show()
    }
}
