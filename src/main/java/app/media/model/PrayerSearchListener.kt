package app.media.model

import android.util.Log
import android.view.View
import com.ferfalk.simplesearchview.SimpleSearchView
import com.quatatra.prayer.songs.MediaTypeActivity

class PrayerSearchListener(private val activity: MediaTypeActivity) :
    SimpleSearchView.SearchViewListener {

    /**
     * Only logs; the search container's visibility is handled by onSearchViewShown() and
     * onSearchViewClosed() instead.
     */
    override fun onSearchViewShownAnimation() {
        Log.d("SimpleSearchView", "onSearchViewShownAnimation")
    }

    override fun onSearchViewClosedAnimation() {
        Log.d("SimpleSearchView", "onSearchViewClosedAnimation")
    }

    override fun onSearchViewShown() {
        activity.binding.prayerSearchContainer.visibility = View.VISIBLE
    }

    /**
     * Hides the search container so it no longer takes up layout space.
     */
    override fun onSearchViewClosed() {
        activity.binding.prayerSearchContainer.visibility = View.GONE
    }

}
