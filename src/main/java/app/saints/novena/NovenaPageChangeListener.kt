package app.saints.novena

import androidx.viewpager.widget.ViewPager
import com.quatatra.saints.novena.NovenaActivity

class NovenaPageChangeListener(private val activity: NovenaActivity) : ViewPager.OnPageChangeListener {

    /**
     * Stores the index of the last selected page. Nothing is saved when the activity's prefs are
     * null.
     */
    override fun onPageSelected(i: Int) {
        // Remember the last viewed page.
        val edit = activity.prefs?.edit()
        edit?.putInt("PREFERENCE_LAST_ST_ANTONY_POS", i)
        // apply writes to disk in the background and does not block the page change.
        edit?.apply()
    }

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {
        // No action needed in this implementation
    }

    override fun onPageScrollStateChanged(i: Int) {
        // No action needed in this implementation
    }
}
