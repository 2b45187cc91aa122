package app.bookmark.db

import com.quatatra.bible.data.entity.ChapterEntity

/**
 * Chapter lookups; VerseDaoImpl implements it.
 */
interface ChapterDao {
    fun getChapterFrom(bookId: Int): List<ChapterEntity>
}
