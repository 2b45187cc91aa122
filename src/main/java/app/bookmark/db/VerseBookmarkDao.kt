package app.bookmark.db

import com.quatatra.bible.data.entity.BookmarkEntity
import com.quatatra.bible.data.entity.ColorTagEntity
import com.quatatra.bible.data.entity.FootnoteVerseEntity
import com.quatatra.bible.data.entity.VerseBookEntity
import com.quatatra.bible.data.entity.VerseBookmarkEntity

/**
 * Verses of a chapter with their bookmarks, footnotes and colour tags; VerseBookmarkDaoImpl
 * implements it.
 */
interface VerseBookmarkDao {
    suspend fun insert(bookmark: BookmarkEntity): Long

    /**
     * insertTag and getFootnoteVerse are blocking, unlike insert and the two queries below, which
     * suspend.
     */
    fun insertTag(colorTag: ColorTagEntity): Long

    /**
     * Returns null when no footnote matches.
     */
    fun getFootnoteVerse(verseNumber: Int, bookId: Int, chapterNo: Int): FootnoteVerseEntity?

    suspend fun getRandomVerse(): VerseBookEntity?

    suspend fun getVersesBookmarkList(bookId: Int, chapterNo: Int, actualChapterNo: Int): List<VerseBookmarkEntity>
}
