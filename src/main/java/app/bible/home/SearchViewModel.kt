package app.bible.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quatatra.bible.domain.entities.VerseDisplayEntity

class SearchViewModel(val repository: HomeRepository) : ViewModel() {
    /**
     * Latest search results. It has no value until a search sets one.
     */
    var verses = MutableLiveData<List<VerseDisplayEntity>>()
}
