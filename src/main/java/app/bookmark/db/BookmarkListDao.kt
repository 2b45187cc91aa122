package app.bookmark.db

import com.quatatra.bible.data.entity.VerseBookmarkEntity
import kotlinx.coroutines.flow.Flow

/**
 * The bookmark list in its sort orders, and its deletes; BookmarkDaoImpl implements it.
 */
interface BookmarkListDao {
    fun observeBookmarks(): Flow<List<VerseBookmarkEntity>>

    fun getBookmarksFirst(): Flow<List<VerseBookmarkEntity>>

    fun getBookmarksSecond(): Flow<List<VerseBookmarkEntity>>

    fun getbookmarksThird(): Flow<List<VerseBookmarkEntity>>

    fun deleteBookmark(bookmarkId: Int)
}
