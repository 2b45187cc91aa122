package app.bible.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatatra.bible.domain.entities.VerseDisplayEntity
import kotlinx.coroutines.launch

class SearchViewModel(val repository: HomeRepository) : ViewModel() {
    /**
     * Latest search results. It has no value until a search sets one.
     */
    var verses = MutableLiveData<List<VerseDisplayEntity>>()

    /**
     * Lists the verses matching the query, then records the search with its number of results.
     */
    fun searchVerse(query: String) = viewModelScope.launch {
        SearchVerseJob(this@SearchViewModel, query, query).search()
        InsertSearchRecordJob(this@SearchViewModel, verses.value?.size ?: 0, query).insert()
    }
}
