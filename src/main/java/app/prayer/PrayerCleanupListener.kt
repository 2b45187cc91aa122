package app.prayer

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
import com.google.firebase.firestore.QuerySnapshot
import app.prayer.model.PrayerRequest

class PrayerCleanupListener(private val fragment: PrayerListFragment, private val prayerRequest: PrayerRequest) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        // A failed query has no result to read; nothing is deleted then.
        if (!task.isSuccessful) return
        Log.e("PrayerFragment", "getImPrayingFor documentSnapshot ${task.result.size()}")
        // Deletes this request's entry under every returned user's praying_for collection, one
        // independent delete per user; an empty result deletes nothing.
        for (documentSnapshot in task.result.documents) {
            val usersUid: String = documentSnapshot.get("uid").toString()
            // A null request id becomes the document name "-1".
            fragment.db.collection("registered_users").document(usersUid)
                .collection("praying_for").document((prayerRequest.id ?: -1L).toString())
                .delete().addOnSuccessListener(
                    MAIN_THREAD,
                    DeleteSuccessListener
                ).addOnFailureListener(
                    MAIN_THREAD,
                    DeleteFailureListener
                )
        }
    }

}
