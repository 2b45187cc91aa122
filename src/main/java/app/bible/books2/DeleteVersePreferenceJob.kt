package app.bible.books2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteVersePreferenceJob(
   private val viewModel: BooksViewModel,
   private val bookId: Int
) {

    /**
     * Moves the delete onto IO, since the delete lambda does not switch dispatchers.
     */
    suspend fun invoke() = withContext(Dispatchers.IO) {
        DeleteVersePreferenceLambda(viewModel.repository, bookId).invoke()
    }


}
