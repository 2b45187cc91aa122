package app.bookmark.db

import com.quatatra.bible.data.entity.VerseBookmarkEntity
import kotlinx.coroutines.flow.Flow

/**
 * The bookmark list in its sort orders, and its deletes; BookmarkDaoImpl implements it.
 */
interface BookmarkListDao {
    /**
     * The four reads return Flows to be collected; deleteBookmark is a plain, non-suspending call.
     */
    fun observeBookmarks(): Flow<List<VerseBookmarkEntity>>

    fun getBookmarksByIdAscending(): Flow<List<VerseBookmarkEntity>>

    fun getBookmarksByDateAscending(): Flow<List<VerseBookmarkEntity>>

    fun getBookmarksByDateDescending(): Flow<List<VerseBookmarkEntity>>

    fun deleteBookmark(bookmarkId: Int)
}
