package app.solmelia.ui

import android.util.Log
import app.prayer.model.PrayerRequest
import app.prayer2.PrayerMapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.quatatra.solmelia.SolmeliaActivity

class UserPrayersListener(private val activity: SolmeliaActivity) : OnCompleteListener<QuerySnapshot> {

    override fun onComplete(task: Task<QuerySnapshot>) {
        if (task.isSuccessful) {
            Log.e("UserPrayersCardActivity", "User prayers ${task.result.toString()}")
            // Results are appended without clearing first, so a second completion adds duplicates
            // to prayerList.
            for (document in task.result!!) {
                val prayer = PrayerRequest()
                PrayerMapper.populatePrayer(prayer, document)
                activity.prayerList.add(prayer)
            }
            // Sorts newest first by longDate, because the comparator puts o2 before o1.
            if (activity.prayerList.size > 1) {
                activity.prayerList.sortWith(PrayerDateComparator())
            }
            // The size check means random() cannot throw, so the catch is only a fallback.
            if (activity.prayerList.size > 0) {
                // Open a random prayer, falling back to the first one
                try {
                    val prayer = activity.prayerList.random()
                    SolmeliaActivity.openPrayer(activity, prayer)
                } catch (e: NoSuchElementException) {
                    SolmeliaActivity.openPrayer(activity, activity.prayerList[0])
                }
            }

        } else {
            Log.e("UserPrayersCardActivity", "Error getting prayer requests: ", task.exception)
        }
    }

    class PrayerDateComparator : Comparator<PrayerRequest> {

        override fun compare(o1: PrayerRequest, o2: PrayerRequest): Int {
            return compareValues(o2.longDate, o1.longDate)
        }
    }
}
