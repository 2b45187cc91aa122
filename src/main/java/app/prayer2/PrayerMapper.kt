package app.prayer2

import app.prayer.model.PrayerRequest
import d.k.d.z.g
import java.text.SimpleDateFormat
import java.util.Date

object PrayerMapper {
    fun populatePrayer(prayer: PrayerRequest, it: g) {
        prayer.id = it.f("id")
        prayer.longDate = it.f("date_time")
        // A missing prayer name becomes an empty string.
        prayer.prayerTitle = it.g("prayer_name", String::class.java) ?: "".trim()
        val userName = it.g("username", String::class.java)
        // A null or empty username shows as "A believer" in place of the stored value.
        prayer.userDisplayName = if (userName.isNullOrEmpty()) "A believer" else it.g("username", String::class.java)
        prayer.prayer = it.g("prayer", String::class.java) ?: "".trim()
        prayer.prayeeCount = it.f("prayee_count") ?: 0
        prayer.amenCount = it.f("amen_count") ?: 0
        prayer.translation = it.g("user_image", String::class.java) ?: ""
        prayer.notes = it.g("imageUrl", String::class.java) ?: ""
        prayer.category = it.g("location", String::class.java) ?: ""
        // A missing status counts as 1, not 0.
        prayer.reportCount = it.f("status") ?: 1
        prayer.answered = it.g("isVerified", Boolean::class.java) ?: false
        prayer.uid = it.g("uid", String::class.java) ?: ""
        val dateStamp = it.f("date_time")
        // The date text is only set when date_time is present; otherwise language keeps its
        // previous value.
        dateStamp?.let { date ->
            val iso8601Simple = SimpleDateFormat("dd/MM/yyyy")
            // The date is formatted in the device's default time zone.
            prayer.language = iso8601Simple.format(Date(date))
        }
    }
}
