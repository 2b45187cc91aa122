package app.prayer

import app.prayer.model.PrayerRequest

/**
 * Orders requests by their answered value; casts fail unless every element is a PrayerRequest.
 */
class PrayerRequestComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        return compareValues((t1 as PrayerRequest).answered, (t2 as PrayerRequest).answered)
    }

}
