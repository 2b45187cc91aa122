package app.prayer.report

import app.prayer.model.PrayerRequest
import com.quatatra.prayer.user_prayers.UserPrayersCardActivity

class PrayerClickFunction(private val activity : UserPrayersCardActivity) : (PrayerRequest) -> Unit {
    override fun invoke(prayerRequest: PrayerRequest) {
        // Adapts the activity's report action to the (PrayerRequest) -> Unit type the adapter
        // takes.
        activity.reportPrayer(prayerRequest)
    }
}
