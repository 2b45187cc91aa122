package app.bible.home

import com.quatatra.bible.domain.entities.VerseDisplayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchVerseJob(private val viewModel: SearchViewModel, private val query: String, private val alternateQuery: String) {
    suspend fun search() {
        val liveResults = viewModel.verses
        val repository = viewModel.repository
        // Each search starts from a fresh list, so the new results replace earlier ones rather
        // than adding to them.
        val results = ArrayList<VerseDisplayEntity>()
        // The LiveData value is set directly rather than posted, so this needs the main thread.
        liveResults.value = withContext(Dispatchers.Main) {
            SearchVerseCoroutine(repository, query, results).search()
        }
    }
}
