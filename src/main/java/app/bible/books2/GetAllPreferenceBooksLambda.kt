package app.bible.books2

import com.quatatra.bible.domain.entities.BookDisplayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAllPreferenceBooksLambda(private val repository: BooksRepository) {
    suspend fun invoke(): ArrayList<BookDisplayEntity> {
        val books = arrayListOf<BookDisplayEntity>()
        // The query runs on IO, and the mapping runs back on the caller's dispatcher.
        for(book in withContext(Dispatchers.IO) { repository.bookDao.getAllPreferenceBooks() }){
            val b = BookDisplayEntity(book._id, book.chapter_count, book.book_cat, book.book_eng_name, book.book_mal_name, book.book_short_name)
            // Any nonzero stored value counts as selected.
            b.selected = book.selected != 0
            books.add(b)
        }
        return books
    }
}
