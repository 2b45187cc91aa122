package app.prayer.list

import android.util.Log
import android.view.View
import com.ferfalk.simplesearchview.SimpleSearchView
import com.quatatra.prayer.PrayerTypesActivity

class SearchAnimationListener(private val activity: PrayerTypesActivity) :
    SimpleSearchView.SearchViewListener {
    override fun onSearchViewShownAnimation() {
        Log.d("SimpleSearchView", "onSearchViewShownAnimation")
    }

    override fun onSearchViewClosedAnimation() {
        Log.d("SimpleSearchView", "onSearchViewClosedAnimation")
    }

    /**
     * While searching, the results container replaces the floating action button; closing restores
     * it.
     */
    override fun onSearchViewShown() {
        activity.binding.extendedFloatingActionButton.visibility = View.GONE
        activity.binding.prayerSearchContainer.visibility = View.VISIBLE
    }

    override fun onSearchViewClosed() {
        activity.binding.extendedFloatingActionButton.visibility = View.VISIBLE
        activity.binding.prayerSearchContainer.visibility = View.GONE
    }
}
