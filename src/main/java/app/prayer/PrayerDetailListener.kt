package app.prayer

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import app.prayer.model.PrayerRequest
import app.prayer2.PrayerMapper

class PrayerDetailListener(private val prayerRequest: PrayerRequest) : OnSuccessListener<DocumentSnapshot> {
    /**
     * A null snapshot leaves the request as created; otherwise it is filled in place, which the
     * shared list sees.
     */
    override fun onSuccess(result: DocumentSnapshot?) {
        Log.e(PrayingForFragment.TAG, "result $result")
        if (result != null) {
            PrayerMapper.populatePrayer(prayerRequest, result)
        }
    }

}
