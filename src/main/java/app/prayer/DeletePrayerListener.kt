package app.prayer

import android.content.DialogInterface
import app.prayer.model.PrayerRequest
import d.k.b.b.o.l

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
            .a("user_prayers")
            .g((prayer.id ?: -1L).toString())
            .b()
        deleteTask.g(l.a, PrayerDeleteSuccessListener(fragment, position, prayer))
        deleteTask.e(l.a, DeleteFailureListener)
    }

}
