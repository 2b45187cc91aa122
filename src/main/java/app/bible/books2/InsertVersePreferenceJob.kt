package app.bible.books2

import com.quatatra.bible.data.entity.VersePreferenceEntity

class InsertVersePreferenceJob(
    private val viewModel: BooksViewModel,
    private val entity :VersePreferenceEntity
) {

    /**
     * Stores the given entity through the repository and publishes nothing to the view model.
     */
    suspend fun execute() {

        viewModel.repository.insertVersePreferenceEntity(entity)

    }


}
