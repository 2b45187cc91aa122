package app.bookmark.db

import com.quatatra.bible.data.entity.ChapterEntity

/**
 * Chapter lookups; ChapterDaoImpl implements it.
 */
interface ChapterDao {
    /**
     * Returns a list, possibly empty; the implementation orders it by chapter_no.
     */
    fun getChapterFrom(bookId: Int): List<ChapterEntity>
}
