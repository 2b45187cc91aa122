package app.prayer.list

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.quatatra.prayer.PrayerActivity
import com.quatatra.prayer.PrayerTypesActivity
import com.quatatra.prayer.aldaren.GoodHymnsActivity
import com.quatatra.prayer.karmangal.KarmangalListActivity
import com.quatatra.wayofcross.WayOfCrossActivity
import app.analytics.AnalyticsLogger

/**
 * Handles click events on prayer type list items, navigating to the appropriate
 * activity based on the selected prayer type.
 */
class PrayerTypeClickHandler(private val activity: PrayerTypesActivity) :
    Function3<PrayerType, Int, View, Unit> {

    /**
     * Every click is logged with the English name before navigating.
     */
    override fun invoke(prayerType: PrayerType, position: Int, view: View) {
        val itemName = prayerType.itemNameEn
        val bundle = Bundle()
        bundle.putString("selected_prayer", itemName)
        AnalyticsLogger.logEvent("prayer_type", bundle)
        var intent: Intent? = null
        // Types 9, 10, 11 and 13 open their own screens and get no prayerType extra.
        if (prayerType.type == 9) {
            activity.openUserPrayers()
        } else if (prayerType.type == 10) {
            activity.openMediaTypes(false)
        } else if (prayerType.type == 11) {
            activity.openSabha()
        } else if (prayerType.type == 13) {
            intent = Intent(activity, WayOfCrossActivity::class.java)
            activity.startActivity(intent)
        } else {
            intent = Intent(activity, PrayerActivity::class.java)
            // Types 6 and 12 swap the target screen but still receive the prayerType extra.
            if (prayerType.type == 6) {
                intent = Intent(activity, GoodHymnsActivity::class.java)
            } else if (prayerType.type == 12) {
                intent = Intent(activity, KarmangalListActivity::class.java)
            }
            intent.putExtra("prayerType", prayerType)
            // Shared-element transitions exist only from Lollipop onwards; the clicked view's
            // transitionName links it to the new screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.startActivity(
                    intent,
                    ActivityOptions
                        .makeSceneTransitionAnimation(activity, view, view.transitionName)
                        .toBundle()
                )
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
