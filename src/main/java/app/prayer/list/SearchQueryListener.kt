package app.prayer.list

import android.util.Log
import com.ferfalk.simplesearchview.SimpleSearchView
import com.quatatra.prayer.PrayerTypesActivity

class SearchQueryListener(private val activity: PrayerTypesActivity) :
    SimpleSearchView.OnQueryTextListener {

    /**
     * Every keystroke filters the list, and returning false leaves the default handling to the
     * search view.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        Log.d("SimpleSearchView", "Text changed:$newText")
        activity.search(newText)
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        Log.d("SimpleSearchView", "Submit:$query")
        activity.search(query)
        return false
    }

    override fun onQueryTextCleared(): Boolean {
        Log.d("SimpleSearchView", "Text cleared")
        // Clearing searches with an empty query rather than closing the results.
        activity.search("")
        return false
    }
}
