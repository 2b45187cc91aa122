package app.bible.books2

import com.quatatra.bible.data.entity.VersePreferenceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertVersePreferenceLambda(
    private val repository: BooksRepository,
    private val verse: VersePreferenceEntity
) {
    /**
     * Returns the id from the insert, run on IO.
     */
    suspend fun invoke(): Long = withContext(Dispatchers.IO) {
        repository.bookDao.insertChosenBook(verse)
    }
}
