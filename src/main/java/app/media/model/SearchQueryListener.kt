package app.media.model

import android.util.Log
import com.ferfalk.simplesearchview.SimpleSearchView
import com.quatatra.prayer.songs.MediaTypeActivity

/**
 * Sends every search change to filterSongs, so results follow each keystroke and not only on
 * submit.
 */
class SearchQueryListener(private val activity: MediaTypeActivity) : SimpleSearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean {
        Log.d("SimpleSearchView", "Submit:$query")
        activity.filterSongs(query)
        // Returning false leaves the search view to its default handling.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        Log.d("SimpleSearchView", "Text changed:$newText")
        activity.filterSongs(newText)
        return false
    }

    override fun onQueryTextCleared(): Boolean {
        Log.d("SimpleSearchView", "Text cleared")
        // An empty query is passed when cleared so the list leaves its filtered state.
        activity.filterSongs("")
        return false
    }

}
