package app.saints.novena

import androidx.viewpager.widget.ViewPager
import com.quatatra.saints.novena.NovenaActivity

class NovenaPageChangeListener(private val activity: NovenaActivity) : ViewPager.OnPageChangeListener {

    /**
     * Stores the index of the last selected page. Nothing is saved when the activity's prefs are
     * null.
     */
    override fun onPageSelected(position: Int) {
        // Remember the last viewed page.
        val edit = activity.prefs?.edit()
        edit?.putInt("PREFERENCE_LAST_ST_ANTONY_POS", position)
        // apply writes to disk in the background and does not block the page change.
        edit?.apply()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // No action needed in this implementation
    }

    override fun onPageScrollStateChanged(state: Int) {
        // No action needed in this implementation
    }
}
