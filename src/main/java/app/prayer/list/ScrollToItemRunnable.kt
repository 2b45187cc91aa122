package app.prayer.list

import com.quatatra.prayer.PrayerActivity
import kotlin.jvm.internal.Ref

/**
 * The position is a shared reference read when run() executes, so it uses the latest value set
 * before the post.
 */
class ScrollToItemRunnable(private val activity: PrayerActivity, private val position: Ref.IntRef) :
    Runnable {
    override fun run() {
        // Offset is the recycler's top plus the child's top. The child must be laid out at that
        // index or getChildAt returns null.
        val y = PrayerActivity.getBinding(activity)
            .prayerRecycler.y + (PrayerActivity.getBinding(activity)
            .prayerRecycler.getChildAt(position.element).y)
        PrayerActivity.getBinding(activity)
            .prayerScroll.smoothScrollTo(
            0, y.toInt()
        )
    }
}
