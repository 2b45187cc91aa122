package app.media.model

import android.util.Log
import android.view.View
import com.ferfalk.simplesearchview.SimpleSearchView
import com.quatatra.prayer.songs.MediaTypeActivity

class PrayerSearchListener(private val activity: MediaTypeActivity) :
    SimpleSearchView.c {

    /**
     * Only logs; the search container's visibility is handled by c() and d() instead.
     */
    override fun a() {
        Log.d("SimpleSearchView", "onSearchViewShownAnimation")
    }

    override fun b() {
        Log.d("SimpleSearchView", "onSearchViewClosedAnimation")
    }

    override fun c() {
        activity.binding.prayerSearchContainer.visibility = View.VISIBLE
    }

    /**
     * Hides the search container so it no longer takes up layout space.
     */
    override fun d() {
        activity.binding.prayerSearchContainer.visibility = View.GONE
    }

}
