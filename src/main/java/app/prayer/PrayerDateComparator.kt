package app.prayer

import app.prayer.model.PrayerRequest

/**
 * Newest first: arguments are swapped, so a larger longDate sorts earlier.
 */
class PrayerDateComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        return compareValues(
                (t2 as PrayerRequest).longDate,
                (t1 as PrayerRequest).longDate
                )
    }

}
