package app.notification

import android.app.Notification

/**
 * Holds one shared notification for the whole process; it starts null and nothing here ever sets
 * it.
 */
object NotificationHolder {
    var mNotification: Notification? = null
}
