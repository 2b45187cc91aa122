package app.verse.repository

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.quatatra.R
import com.quatatra.bible.domain.entities.VerseDisplayEntity
import com.quatatra.bible.ui.verse.VerseFragment

class VerseListObserver(private val fragment: VerseFragment): Observer<Any?> {
    override fun onChanged(t: Any?) {

        var position = 0
        // Unchecked cast: a non-list value throws ClassCastException, and a list of another
        // element type fails later on element access.
        val l = t as List<VerseDisplayEntity>

            val searchLayout = fragment.findCachedView(R.id.searchProgressLayout) as RelativeLayout
            searchLayout.visibility = View.GONE

            // mark the verse that was acted on and remember where it is
            for (i in l.indices) {
                // The first match wins. If nothing matches, position stays 0, so the list scrolls
                // to the top.
                if(l[i].verse_no == fragment.selectedVerseNo) {
                    l[i].selected = true
                    position = i
                    break
                }
            }

            (fragment.versesAdapter)?.run {
                // An empty result keeps the adapter's previous items, but the progress layout is
                // still hidden and the scroll still runs.
                if (l.isNotEmpty()) {
                    items.clear()
                    items.addAll(l)
                    notifyDataSetChanged()
                }
            }

            fragment.binding.recyclerVersus.scrollToPosition(position)
        }
    }
