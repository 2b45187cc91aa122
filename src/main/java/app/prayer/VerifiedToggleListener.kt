package app.prayer

import androidx.recyclerview.widget.RecyclerView
import app.prayer.model.PrayerRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.quatatra.R

/** Flips the stored isVerified flag of the request and redraws the list. */
class VerifiedToggleListener(
    private val fragment: PrayerListFragment,
    private val prayerRequest: PrayerRequest,
    private val docRef: DocumentReference
) : OnCompleteListener<DocumentSnapshot> {
    override fun onComplete(task: Task<DocumentSnapshot>) {
        if (task.isSuccessful && task.result.exists()) {
            // A missing field counts as false, so the first toggle stores true.
            val verified = !(task.result.getBoolean("isVerified") ?: false)
            // The update is not awaited. The local flag and the redraw below happen at once, and
            // answered mirrors the new value.
            docRef.update("isVerified", verified)
            prayerRequest.answered = verified
            fragment.requireView().findViewById<RecyclerView>(R.id.prayerRequestRecycler).adapter?.notifyDataSetChanged()
        }
    }
}
