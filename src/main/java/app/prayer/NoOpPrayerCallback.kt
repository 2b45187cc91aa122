package app.prayer

import app.prayer.model.PrayerRequest

/**
 * Callback for lists where this action must do nothing.
 */
object NoOpPrayerCallback : (PrayerRequest) -> Unit {
    override fun invoke(request: PrayerRequest) {
    }
}
