package app.prayer

import android.content.DialogInterface
import app.prayer.model.PrayerRequest
import com.google.android.gms.tasks.TaskExecutors

class DeletePrayerListener(
    private val fragment: PrayerRequestsFragment,
    private val prayer: PrayerRequest,
    private val position: Int
) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // The dialog closes at once; success and failure are handled later by the listeners below.
        di.dismiss()
        val deleteTask = fragment.db
            .collection("user_prayers")
            .document((prayer.id ?: -1L).toString())
            .delete()
        deleteTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, PrayerDeleteSuccessListener(fragment, position, prayer))
        deleteTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, DeleteFailureListener)
    }

}
