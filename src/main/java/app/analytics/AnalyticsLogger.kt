package app.analytics

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    /**
     * Resolved on first use of the object, so FirebaseApp must be initialised before any logging
     * call.
     */
    private val analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)

    @Suppress("unused")
    @JvmStatic
    fun logEvent(eventName: String, params: Bundle) {
        analytics.logEvent(eventName, params)
    }

    @JvmStatic
    fun logSimpleEvent(eventName: String) {
        analytics.logEvent(eventName, Bundle())
    }
}
