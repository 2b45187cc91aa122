package app.bible.books2

import app.bookmark.db.VerseRepository
import com.quatatra.bible.data.entity.VersePreferenceEntity
import kotlinx.coroutines.coroutineScope

/**
 * Holds the verse repository that all the book lambdas reach through.
 */
class BooksRepository(val bookDao: VerseRepository) {
    suspend fun getBooks() = coroutineScope { GetBooksLambda(this@BooksRepository).invoke(this) }

    suspend fun getPreferenceBooks() = GetAllPreferenceBooksLambda(this).invoke()

    suspend fun insertVersePreferenceEntity(entity: VersePreferenceEntity) = InsertVersePreferenceLambda(this, entity).invoke()
}
