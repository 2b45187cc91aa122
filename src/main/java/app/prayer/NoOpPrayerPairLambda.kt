package app.prayer

import app.prayer.model.PrayerRequest

/**
 * Item handler for lists whose clicks should do nothing.
 */
object NoOpPrayerPairLambda : (PrayerRequest, Int) -> Unit {
    override fun invoke(request: PrayerRequest, index: Int) {
    }
}
