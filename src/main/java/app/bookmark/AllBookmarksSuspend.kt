package app.bookmark

import com.quatatra.bible.domain.entities.BookmarkDisplayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class AllBookmarksSuspend(
    private val repository: BookmarkRepository,
    private val mode: Int
) {

    suspend operator fun invoke(collector: FlowCollector<List<BookmarkDisplayEntity>>) =
        coroutineScope {

            // 1: by bookmark id, 3: oldest first, 4: newest first, anything else: default query
            val flow = async(Dispatchers.IO) {
                when (mode) {
                    1 -> repository.bookmarkDao.getBookmarksByIdAscending()
                    3 -> repository.bookmarkDao.getBookmarksByDateAscending()
                    4 -> repository.bookmarkDao.getBookmarksByDateDescending()
                    else ->
                        repository.bookmarkDao.observeBookmarks()
                }
            }.await()

            // Collection lasts as long as the query flow keeps emitting, so this call suspends
            // until the flow completes or the caller's coroutine is cancelled.
            flow.collect { rows ->

                val result = rows.map { it ->
                    BookmarkDisplayEntity(
                        isSelected = false,
                        verseId = it._id,
                        bookmarkId = it.bookmark_id ?: -1,
                        testament = it.testament ?: "",
                        bookName = it.book_mal_name ?: "",
                        book_no = it.book_no ?: -1,
                        chapter = it.chapter ?: -1,
                        chapterId = it.actual_chapter_no ,
                        verseNo = it.verse_no ?: -1,
                        verseText = it.verse ?: "",
                        heading = it.heading ?: "",
                        noteCount = it.foldername,
                        addedDate = it.addedon ?: -1L,
                        verse_en = it.verse_en,
                        book_en = it.book_eng_name?:""
                    )
                }

                collector.emit(result)
            }
        }
}
