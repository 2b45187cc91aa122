package app.bible.home

import com.quatatra.bible.domain.entities.VerseDisplayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SearchVerseCoroutine(
        private val repository: HomeRepository,
        private val query: String,
        private val results: ArrayList<VerseDisplayEntity>
) {
    /**
     * Appends to the list passed in and returns that same list, so entries already in it stay.
     */
    suspend fun search(): ArrayList<VerseDisplayEntity> {

        // The query is upper-cased in the default locale before it reaches the DAO.
        val sq = query.uppercase(java.util.Locale.getDefault())
        val verseBookmarks = coroutineScope {
            // Only the DAO query runs on IO. The mapping below continues in the caller's context.
            async(Dispatchers.IO) {
                repository.homeDao.searchVerses(sq)
            }.await()
        }
        // Null text fields become empty strings and null numbers become -1. For example, a missing
        // verse_no gives verseNo -1.
        for (entity in verseBookmarks) {
            results.add(
                    VerseDisplayEntity(
                            selected = false,
                            // a missing flag counts as set
                            bookmarked = entity.bookmarked != 0,
                            noted = entity.noted != 0,
                            hasFNotes = entity.hasFootnote != 0,
                            dbId = entity._id,
                            heading = entity.heading ?: "",
                            bookmarkId = entity.bookmark_id ?: -1,
                            testament = entity.testament ?: "",
                            bookMalName = entity.book_mal_name ?: "",
                            bookId = entity.book_no ?: -1,
                            chapter = entity.chapter ?: -1,
                            actualChapter = entity.actual_chapter_no,
                            verseNo = entity.verse_no ?: -1,
                            verseEn = entity.verse_en,
                            book_eng_name = entity.book_eng_name ?: "",
                            colorTag = entity.colorTag,
                            verse = entity.verse ?: ""
                    )
            )
        }
        return results
    }
}
