package app.worship

import android.content.Intent
import com.quatatra.prayer.worship_month.WorshipMonthActivity
import com.quatatra.prayer.worship_month.WorshipMonthDetailsActivity

class WorshipDetailLauncher(private val activity: WorshipMonthActivity) : (Int) -> Unit {

    /**
     * Passes the whole list plus the tapped index so the details screen can open at that entry.
     * Throws if the activity's prayer is null.
     */
    override fun invoke(position: Int) {
        val intent = Intent(activity, WorshipMonthDetailsActivity::class.java)
        // The items must be Parcelable for this extra to hold them.
        intent.putParcelableArrayListExtra("worshipList", activity.items)
        intent.putExtra("selectedPosition", position)
        intent.putExtra("title", activity.prayer!!.itemNameMl)
        activity.startActivity(intent)
    }
}
