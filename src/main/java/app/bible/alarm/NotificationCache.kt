package app.bible.alarm

import android.app.Notification

/**
 * Process-wide holder. It is null until assigned and is lost when the process ends.
 */
object NotificationCache {
    var mNotification: Notification? = null
}
