package app.prayer

import android.os.Bundle
import app.analytics.AnalyticsLogger
import d.k.b.b.o.f

/**
 * Logs the exception message to analytics; the message may be null.
 */
object ProfileFailureListener : f {
    override fun c(exception: Exception) {
      val bundle = Bundle()
      bundle.putString("exception", exception.message)
      AnalyticsLogger.logEvent("get_profile_failure", bundle)
    }
}
