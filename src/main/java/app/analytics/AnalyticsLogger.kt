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

    /**
     * The object itself, for Java callers that fetch it before a static call.
     */
    @JvmField
    val placeholder: AnalyticsLogger = this

    @Suppress("unused")
    @JvmStatic
    fun logEvent(eventName: String, params: Bundle) {
        analytics.logEvent(eventName, params)
    }

    fun log(eventName: String, params: Bundle) = logEvent(eventName, params)

    @JvmStatic
    fun logSimpleEvent(eventName: String) {
        analytics.logEvent(eventName, Bundle())
    }
}
