package app.prayer

import app.prayer.model.PrayerRequest

/**
 * Click handler that ignores the request it receives.
 */
object NoOpPrayerLambda : (PrayerRequest) -> Unit {
    override fun invoke(request: PrayerRequest) {
    }
}
