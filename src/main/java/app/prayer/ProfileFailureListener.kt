package app.prayer

import android.os.Bundle
import app.analytics.AnalyticsLogger
import com.google.android.gms.tasks.OnFailureListener

/**
 * Logs the exception message to analytics; the message may be null.
 */
object ProfileFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
      val bundle = Bundle()
      bundle.putString("exception", exception.message)
      AnalyticsLogger.logEvent("get_profile_failure", bundle)
    }
}
