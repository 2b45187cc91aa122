package app.prayer

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure callback for those deletes; only logs the exception.
 * Only logs; the user gets no message when a delete fails.
 */
object DeleteFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("PrayerFragment", "Error deleting document", e)
    }
}
