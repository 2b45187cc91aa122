package app.media.model

import com.quatatra.prayer.songs.PrayerSongActivity
import kotlin.jvm.internal.Ref

/**
 * Holds an IntRef so the row index can change between creation and run().
 */
class ScrollToPositionTask(
    private val activity: PrayerSongActivity,
    private val position: Ref.IntRef
) :
    Runnable {
    override fun run() {
        val listOffset = activity.binding.songsRecyclerView.y
        // getChildAt indexes visible children, so this row must be laid out when run() executes.
        val childView = activity.binding.songsRecyclerView.getChildAt(position.element)

        val childOffset = childView.y
        val destination = listOffset + childOffset
        activity.binding.scrollView.smoothScrollTo(0, destination.toInt())
    }

}
