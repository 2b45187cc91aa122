package app.solmelia.ui

import android.view.View
import app.prayer.model.PrayerRequest
import com.quatatra.solmelia.SolmeliaActivity

/**
 * Binds one prayer to a view, so a tap shows that prayer in the activity.
 */
class PrayerClickListener(
    private val activity: SolmeliaActivity,
    private val prayer: PrayerRequest
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.showPrayer(prayer)
    }
}
