package app.bookmark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatatra.bible.domain.entities.BookmarkDisplayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class BookmarkViewModel(
    val repository: BookmarkRepository
) : ViewModel() {

    var bookmarks = MutableLiveData<List<BookmarkDisplayEntity>>()

    /**
     * Each call launches a new collection without cancelling earlier ones; defaultVersion is not
     * read.
     */
    fun loadBookmarks(
        mode: Int,
        defaultVersion: Int
    ) = viewModelScope.launch {

        // The flow builder hands itself to the suspend class as its collector, so each mapped list
        // emitted there arrives here.
        flow {
            AllBookmarksSuspend(repository, mode)
                .invoke(this)
        }
            .flowOn(Dispatchers.IO)
            .collect { result ->
                bookmarks.value = result
            }
    }
}
