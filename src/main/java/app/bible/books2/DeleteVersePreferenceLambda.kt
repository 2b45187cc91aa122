package app.bible.books2

class DeleteVersePreferenceLambda(
    private val repository: BooksRepository,
    private val bookId: Int
) {
    /**
     * Runs on the caller's dispatcher; it does not switch to IO itself.
     */
    suspend fun invoke() = repository.bookDao.deleteChosenBook(bookId)
}
