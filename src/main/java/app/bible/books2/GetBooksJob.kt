package app.bible.books2

class GetBooksJob(private val viewModel: BooksViewModel) {

    suspend fun execute() {
        val books = viewModel.repository.getBooks()
        // Runs on the caller's thread, so execute must be called from the main thread for this
        // direct value set.
        viewModel.booksLiveData.value = books

    }

}
