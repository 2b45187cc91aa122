package app.bookmark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatatra.bible.domain.entities.BookmarkDisplayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class BookmarkViewModel(
    val repository: BookmarkRepository
) : ViewModel() {

    var bookmarks = MutableLiveData<List<BookmarkDisplayEntity>>()

    private var sorting: Job? = null

    /**
     * Each call launches a new collection and cancels the earlier one, so an old order cannot
     * come back; defaultVersion is not read.
     */
    fun sortBookmarks(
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
    }.also { sorting?.cancel(); sorting = it }

    fun deleteBookmark(bookmarkId: Int) = viewModelScope.launch {
        DeleteBookmarkSuspend(this@BookmarkViewModel, bookmarkId).invoke()
    }
}
