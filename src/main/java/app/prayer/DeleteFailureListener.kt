package app.prayer

import android.util.Log
import d.k.b.b.o.f

/**
 * Only logs; the user gets no message when a delete fails.
 */
object DeleteFailureListener : f {
    override fun c(e: Exception) {
      Log.e(PrayerRequestsFragment.tag, "Error deleting document", e)
    }
}
