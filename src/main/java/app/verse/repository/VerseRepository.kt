package app.verse.repository

import app.bookmark.db.VerseBookmarkDao
import com.quatatra.bible.data.entity.BookmarkEntity
import com.quatatra.bible.data.entity.ColorTagEntity
import com.quatatra.bible.domain.entities.ChapterDisplayEntity
import kotlin.jvm.internal.Ref

/**
 * Holds the one DAO that every lookup and inserter here queries.
 */
class VerseRepository(
    val verseDao: VerseBookmarkDao
) {
    suspend fun fetchVerse(chapter: ChapterDisplayEntity, language: String) =
        VersesLoader(this, chapter, language, ArrayList()).getVerses()

    suspend fun getFootnoteForVerse(verseNumber: Int, bookId: Int, chapterNo: Int) =
        FootnoteLookup(this, verseNumber, bookId, chapterNo).fetch()

    suspend fun getRandomVerse() = RandomVerseLookup(this).fetch()

    suspend fun deleteBookmark(verseId: Int) = DeleteBookmarkCoroutine(this, verseId).run()

    /**
     * Bookmarks the verse with the given _id now, in the given folder.
     */
    suspend fun insertBookmark(verseId: Int, folderId: Int): Long {
        val bookmark = Ref.ObjectRef<BookmarkEntity>()
        bookmark.element = BookmarkEntity(0, verseId, System.currentTimeMillis(), folderId)
        return BookmarkInserter(this, bookmark).insertBookmark()
    }

    suspend fun insertOrUpdateColorTag(colorTag: ColorTagEntity) = ColorTagInserter(this, colorTag).insertColorTag()
}
