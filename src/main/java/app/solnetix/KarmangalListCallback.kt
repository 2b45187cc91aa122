package app.solnetix

import app.prayer.list.Prayer
import com.quatatra.prayer.karmangal.KarmangalListActivity

/**
 * Forwards each tapped prayer to the activity unchanged.
 */
class KarmangalListCallback(private val activity: KarmangalListActivity) : (Prayer) -> Unit {

    override fun invoke(prayer: Prayer) {
        activity.openPrayer(prayer)
    }

}
