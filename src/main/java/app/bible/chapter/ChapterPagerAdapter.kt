package app.bible.chapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quatatra.bible.domain.entities.ChapterDisplayEntity
import com.quatatra.bible.ui.verse.VerseFragment

class ChapterPagerAdapter(
        supportFragmentManager: FragmentManager,
        private val chapters: List<ChapterDisplayEntity>,
        var fontSize: Int,
        private var onRecyclerScroller: VerseFragment.ScrollListener,
        private var fontSizeChangeListener: VerseFragment.ActionListener
) : FragmentStatePagerAdapter(supportFragmentManager) {
    override fun getCount() = chapters.size

    override fun getPageTitle(position: Int) = chapters[position].bookMalName

    /**
     * Builds a new fragment for each page. FragmentStatePagerAdapter may destroy and recreate
     * pages, so every field is set here each time.
     */
    override fun getItem(position: Int): Fragment {
        val chapter = chapters[position]
        val fragment = VerseFragment()
        fragment.chapter = chapter
        // A chapter with no selected verse opens at 0.
        fragment.selectedVerseNo = chapter.selectedVerse ?: 0
        fragment.scrollListener = onRecyclerScroller
        fragment.actionListener = fontSizeChangeListener
        return fragment

    }

    /**
     * A live fragment's adapter gets the current fontSize so its text resizes at once. The pages
     * are kept (POSITION_UNCHANGED): a rebuilt page would read the saved size, not this one.
     */
    override fun getItemPosition(obj: Any): Int {
        if (obj is VerseFragment) {
            val fragment = obj
            fragment.versesAdapter?.let {
                it.fontSize = fontSize
                it.notifyDataSetChanged()
            }
        }
        return POSITION_UNCHANGED
    }


}
