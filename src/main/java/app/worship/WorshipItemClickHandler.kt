package app.worship

import com.quatatra.prayer.worship_month.WorshipMonthActivity

/**
 * Holds the activity but does nothing with it; a click on an item has no effect here.
 */
class WorshipItemClickHandler(
    private val activity: WorshipMonthActivity
) : (Worship) -> Unit {
    override fun invoke(worship: Worship) {
        // No action on item click
    }
}
