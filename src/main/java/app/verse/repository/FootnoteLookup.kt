package app.verse.repository

import com.quatatra.bible.data.entity.FootnoteVerseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up the footnote for one verse, addressed by verse number, book id and chapter number.
 */
class FootnoteLookup(
    private val repository: VerseRepository,
    private val verseNumber: Int,
    private val bookId: Int,
    private val chapterNo: Int
) {
    /**
     * Runs the DAO query on the IO dispatcher; null when no footnote matches.
     */
    suspend fun fetch(): FootnoteVerseEntity? = withContext(Dispatchers.IO) {
        repository.verseDao.getFootnoteVerse(verseNumber, bookId, chapterNo)
    }
}
