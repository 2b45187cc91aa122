package app.prayer2

import app.prayer.model.PrayerRequest
import com.google.firebase.firestore.DocumentSnapshot
import java.text.SimpleDateFormat
import java.util.Date

object PrayerMapper {
    fun populatePrayer(prayer: PrayerRequest, it: DocumentSnapshot) {
        prayer.id = it.getLong("id")
        prayer.longDate = it.getLong("date_time")
        // A missing prayer name becomes an empty string.
        prayer.prayerTitle = it.get("prayer_name", String::class.java) ?: "".trim()
        val userName = it.get("username", String::class.java)
        // A null or empty username shows as "A believer" in place of the stored value.
        prayer.userDisplayName = if (userName.isNullOrEmpty()) "A believer" else it.get("username", String::class.java)
        prayer.prayer = it.get("prayer", String::class.java) ?: "".trim()
        prayer.prayeeCount = it.getLong("prayee_count") ?: 0
        prayer.amenCount = it.getLong("amen_count") ?: 0
        prayer.translation = it.get("user_image", String::class.java) ?: ""
        prayer.notes = it.get("imageUrl", String::class.java) ?: ""
        prayer.category = it.get("location", String::class.java) ?: ""
        // A missing status counts as 1, not 0.
        prayer.reportCount = it.getLong("status") ?: 1
        prayer.answered = it.get("isVerified", Boolean::class.java) ?: false
        prayer.uid = it.get("uid", String::class.java) ?: ""
        val dateStamp = it.getLong("date_time")
        // The date text is only set when date_time is present; otherwise language keeps its
        // previous value.
        dateStamp?.let { date ->
            val iso8601Simple = SimpleDateFormat("dd/MM/yyyy")
            // The date is formatted in the device's default time zone.
            prayer.language = iso8601Simple.format(Date(date))
        }
    }
}
