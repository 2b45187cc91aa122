package app.verse.repository

import com.quatatra.bible.domain.entities.ChapterDisplayEntity
import com.quatatra.bible.domain.entities.VerseDisplayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class VersesLoader(
    private val repository: VerseRepository,
    private val chapter: ChapterDisplayEntity,
    private val language: String,
    private val verses: ArrayList<VerseDisplayEntity>
) {
    /**
     * Appends to the list passed in and returns that same list, so calling twice on one instance
     * adds every verse again.
     */
    suspend fun getVerses(): ArrayList<VerseDisplayEntity> {
        val result = coroutineScope {
            async(Dispatchers.IO) {
                repository.verseDao.getVersesBookmarkList(
                    chapter.bookId,
                    chapter.chapterNo,
                    chapter.actualChapterNo
                )
            }.await()
        }

        // Missing numeric fields become -1 and missing text becomes an empty string; flags are
        // true when their column is non-null.
        result.forEach {
            val item = VerseDisplayEntity(
                false, it.bookmarked != null,
                it.noted != null, it.hasFootnote != null,
                it._id, it.bookmark_id ?: -1, it.testament ?: "", it.book_mal_name ?: "",
                it.book_no ?: -1, it.chapter ?: -1, it.actual_chapter_no, it.verse_no ?: -1,
                it.verse ?: "", it.heading ?: "", chapter.bookEngName, it.colorTag,
                it.verse_en ?: ""
            )
            // In English mode only verses that have an English text are listed
            if (language == "English") {
                if (it.verse_en != null) {
                    verses.add(item)
                }
            } else {
                // Any language other than exactly "English" keeps every row, even with no English
                // text.
                verses.add(item)
            }
        }
        return verses
    }
}
