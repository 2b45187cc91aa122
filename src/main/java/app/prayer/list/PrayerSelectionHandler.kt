package app.prayer.list

import android.content.Intent
import android.os.Bundle
import com.quatatra.prayer.PrayerActivity
import com.quatatra.prayer.PrayerTypesActivity
import com.quatatra.prayer.aldaren.GoodHymnsActivity
import com.quatatra.prayer.karmangal.SolnetixActivity
import com.quatatra.solmelia.SolmeliaTypeActivity
import com.quatatra.wayofcross.WayOfCrossActivity
import app.analytics.AnalyticsLogger
import app.viewmodel.ActivityUtils

/**
 * Opens the screen for a prayer chosen from search results and logs the Malayalam name of the
 * selection.
 */
class PrayerSelectionHandler(private val activity: PrayerTypesActivity) : Function1<Prayer, Unit> {
    override fun invoke(prayer: Prayer) {
        ActivityUtils.setup(activity)
        val bundle = Bundle()
        bundle.putString("selected_prayer_search_karmam", prayer.itemNameMl)
        AnalyticsLogger.logEvent("prayer_search_selection", bundle)
        var intent: Intent? = null
        // The prayer's type code decides which screen opens
        if (prayer.type == 13) {
            intent = Intent(activity, WayOfCrossActivity::class.java)
            activity.startActivity(intent)
        } else if (prayer.type == 14) {
            intent = Intent(activity, SolmeliaTypeActivity::class.java)
            activity.startActivity(intent)
        } else if (prayer.type == 10) {
            activity.openMediaTypes(false)
        } else if (prayer.type == 11) {
            activity.openSabha()
        } else if (prayer.type == 6) {
            intent = Intent(activity, GoodHymnsActivity::class.java)
            activity.startActivity(intent)
        } else {
            intent = Intent(activity, PrayerActivity::class.java)
            // The type is looked up among the loaded cards; if the cards are not built yet it
            // stays null and null is sent as "prayerType".
            var currentPrayerType: PrayerType? = null
            for (prayerType in activity.prayerTypes) {
                if (prayerType!!.type == prayer.type) {
                    currentPrayerType = prayerType
                    break
                }
            }
            // Type 12 opens SolnetixActivity, which also receives the whole prayer object.
            if (currentPrayerType != null && currentPrayerType.type == 12) {
                intent = Intent(activity, SolnetixActivity::class.java)
                intent.putExtra("prayer", prayer)
            }
            intent.putExtra("prayerType", currentPrayerType)
            // The id is narrowed to Int, so ids above the Int range would wrap.
            intent.putExtra("prayerID", prayer.id.toInt())
            activity.startActivity(intent)
        }
    }
}
