package app.verse.repository

import com.quatatra.bible.data.entity.BookmarkEntity
import kotlin.jvm.internal.Ref

class BookmarkInserter(
    private val repository: VerseRepository,
    private val bookmarkRef: Ref.ObjectRef<BookmarkEntity>
) {
    /**
     * Reads the ref's element only when called, so the bookmark inserted is whatever it holds
     * then; runs on the caller's dispatcher.
     */
    suspend fun insertBookmark() = repository.verseDao.insert(bookmarkRef.element)
}
