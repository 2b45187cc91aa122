package app.bookmark.db

import com.quatatra.bible.data.entity.SearchHistoryEntity
import com.quatatra.bible.data.entity.VerseBookmarkEntity

/**
 * Verse search and its history; SearchHistoryDaoImpl implements it.
 */
interface SearchHistoryDao {
    /**
     * Both are suspend functions and must be called from a coroutine.
     */
    suspend fun insertSearchHistory(searchHistory: SearchHistoryEntity): Long

    suspend fun searchVerses(query: String): List<VerseBookmarkEntity>
}
