package app.prayer.songs.list

import android.view.View
import app.media.model.PrayerSongType

/**
 * Forwards a card tap with its type and bound position to the adapter's lambda.
 */
class TypeClickHandler(val adapter: PrayerTypeAdapter, val prayerType: PrayerSongType, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.clickListener(prayerType, position)
    }
}
