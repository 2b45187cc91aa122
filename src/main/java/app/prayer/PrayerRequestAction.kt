package app.prayer

import com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.firestore.DocumentReference
import com.quatatra.R
import app.prayer.model.PrayerRequest

class PrayerRequestAction(private val fragment: PrayerListFragment, private val prayerRequest: PrayerRequest) : PrayerRequestOptionsFragment.PrayerRequestOptionsListener {
    /**
     * Reads the request's user_prayers document on the main thread before toggling; a null id
     * reads document "-1".
     */
    override fun onHappyClicked() {
        val docRef: DocumentReference = fragment.db.collection("user_prayers").document((prayerRequest.id ?: -1L).toString())
        docRef.get().addOnCompleteListener(MAIN_THREAD, VerifiedToggleListener(fragment, prayerRequest, docRef))
    }

    /**
     * Asks for confirmation first; only the positive button runs the removal listener.
     */
    override fun remove() {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setMessage("Are you sure, you want to remove this prayer request?")
            .setPositiveButton(R.string.ok, RemovePrayerConfirmListener(fragment, prayerRequest))
            .setNegativeButton(R.string.cancel, DismissDialogListener)
            .show()
    }
}
