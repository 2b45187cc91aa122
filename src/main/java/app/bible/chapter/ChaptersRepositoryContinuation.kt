package app.bible.chapter

import com.quatatra.bible.domain.entities.BookDisplayEntity
import com.quatatra.bible.domain.entities.ChapterDisplayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChapterDaoHolder.getChapters(book: BookDisplayEntity): List<ChapterDisplayEntity> {
    val chapters: ArrayList<ChapterDisplayEntity> = ArrayList()
    // Chapter rows of the book are read from the database off the main thread
    val list = withContext(Dispatchers.IO) {
        chapterDao.getChapterFrom(book._id)
    }
    list.forEach {
            chapters.add(
                ChapterDisplayEntity(
                    it._id,
                    it.book_id,
                    book.bookCategory,
                    book.bookEngName,
                    book.bookMalName,
                    it.chapter_no,
                    verseCount = it.verse_count,
                    actualChapterNo = it.actual_chapter_no ?: it.chapter_no
                )
            )
    }

    // Rows are returned in the order the DAO gives; an empty result yields an empty list.
    return chapters
}
