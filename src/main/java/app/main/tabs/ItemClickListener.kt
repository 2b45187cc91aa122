package app.main.tabs

import android.view.View
import app.prayer.model.PrayerRequest

/**
 * Forwards card taps to the adapter's click callback in modes 1 and 2; in every other mode a tap
 * does nothing.
 */
class ItemClickListener(
    private val adapter: MyPrayerRequestsAdapter,
    private val prayerRequest: PrayerRequest,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (adapter.viewType) {
            1, 2 -> {
                adapter.clickListener.invoke(prayerRequest, position)
            }
        }
    }

}
