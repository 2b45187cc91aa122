package app.bible.books2

import app.bookmark.db.VersePreferenceDao
import com.quatatra.bible.data.entity.VersePreferenceEntity
import kotlinx.coroutines.coroutineScope

/**
 * Holds the books DAO (VersePreferenceDao) that all the book lambdas reach through.
 */
class BooksRepository(val bookDao: VersePreferenceDao) {
    suspend fun getBooks() = coroutineScope { GetBooksLambda(this@BooksRepository).invoke(this) }

    suspend fun getPreferenceBooks() = GetAllPreferenceBooksLambda(this).invoke()

    suspend fun insertVersePreferenceEntity(entity: VersePreferenceEntity) = InsertVersePreferenceLambda(this, entity).invoke()
}
