package app.bible.books2

import com.quatatra.bible.domain.entities.BookDisplayEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class GetBooksLambda(private val repository: BooksRepository) {
    suspend fun invoke(coroutineScope: CoroutineScope): ArrayList<BookDisplayEntity> {
        val books = arrayListOf<BookDisplayEntity>()
        // The async job is a child of the given scope, so cancelling that scope also cancels the
        // query.
        for (book in coroutineScope.async(Dispatchers.IO) { repository.bookDao.getAllBooks() }.await()) {
            val bookDisplay = BookDisplayEntity(
                book._id,
                book.chapterCount,
                book.bookCategory,
                book.bookEngName,
                book.bookMalName,
                book.bookShortName
            )
            // Display entities built here keep the default selected flag.
            books.add(bookDisplay)
        }
        return books
    }
}
