package app.prayer

import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import app.main.tabs.MyPrayerRequestsAdapter
import app.prayer.model.PrayerRequest
import com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
import com.quatatra.R

/** Deletes the request, then its entry in every user's praying_for, and drops its row. */
class RemovePrayerConfirmListener(
    private val fragment: PrayerListFragment,
    private val prayerRequest: PrayerRequest
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
        // A null id becomes the document id "-1".
        fragment.db.collection("user_prayers").document((prayerRequest.id ?: -1L).toString())
            .delete().addOnFailureListener(MAIN_THREAD, DeleteFailureListener)
        // All registered users are read to clear this request from their praying_for. This starts
        // without waiting for the delete above.
        fragment.db.collection("registered_users").get()
            .addOnCompleteListener(MAIN_THREAD, PrayerCleanupListener(fragment, prayerRequest))
        // The row is removed locally at once, before either Firestore call completes.
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.prayerRequestRecycler).adapter
        (adapter as? MyPrayerRequestsAdapter)?.prayerRequests?.remove(prayerRequest)
        adapter?.notifyDataSetChanged()
    }
}
