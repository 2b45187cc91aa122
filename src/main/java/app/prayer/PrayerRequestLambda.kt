package app.prayer

import app.prayer.model.PrayerRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quatatra.R

/** Asks whether to delete the tapped request of the user; OK deletes it through DeletePrayerListener. */
class PrayerRequestLambda(private val fragment: PrayerRequestsFragment) : (PrayerRequest, Int) -> Unit {
    /**
     * Nothing is removed unless OK is pressed. Cancel only closes the dialog, and the position
     * goes to DeletePrayerListener together with the request.
     */
    override fun invoke(prayerRequest: PrayerRequest, position: Int) {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setMessage("Are you sure, you want to remove this prayer request?")
            .setPositiveButton(R.string.ok, DeletePrayerListener(fragment, prayerRequest, position))
            .setNegativeButton(R.string.cancel, DismissDialogListener)
            .show()
    }
}
