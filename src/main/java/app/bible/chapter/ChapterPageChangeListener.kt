package app.bible.chapter

import androidx.viewpager.widget.ViewPager
import com.quatatra.bible.domain.entities.ChapterDisplayEntity
import com.quatatra.bible.ui.chapter.ChaptersPagerFragment

class ChapterPageChangeListener(private val fragment: ChaptersPagerFragment,
                                private val chapters: List<ChapterDisplayEntity>)
    : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Position indexes the list passed at construction, so it must match the pager's pages or this
     * throws.
     */
    override fun onPageSelected(position: Int) {
        val item = chapters[position]
        var selectedChapter = item.chapterNo
        // For Malayalam the displayed chapter is actualChapterNo; otherwise it is chapterNo.
        if (fragment.getLanguage() == "Malayalam") {
            selectedChapter = item.actualChapterNo
        }
        // English title is set first and overwritten for Malayalam, e.g. "Genesis 3:1-24".
        fragment.activity?.setTitle(item.bookEngName + " " + item.chapterNo.toString() + ":" + "1" + "-" + item.verseCount)
        if (fragment.getLanguage() == "Malayalam") {
            fragment.activity?.setTitle(item.bookMalName + " " + selectedChapter.toString() + ":" + "1" + "-" + item.verseCount)
        }
        fragment.sharedPreferences?.edit()?.apply {
            // The stored book name follows the language, but the stored chapter number is always
            // chapterNo.
            putString("PREFERENCE_LAST_READ_BIBLE_BOOK", item.bookEngName)
            if (fragment.getLanguage() == "Malayalam") {
                putString("PREFERENCE_LAST_READ_BIBLE_BOOK", item.bookMalName)
            }
            putInt("PREFERENCE_LAST_READ_BIBLE_BOOK_NO", item.bookId)
            // The "verse" preference stores the chapter's verse count, not a selected verse.
            putInt("PREFERENCE_LAST_READ_BIBLE_VERSE_NO", item.verseCount)
            putInt("PREFERENCE_LAST_READ_BIBLE_CHAPTER_NO", item.chapterNo)
            apply()
        }
    }

}
