package app.bible.chapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatatra.bible.domain.entities.BookDisplayEntity
import com.quatatra.bible.domain.entities.ChapterDisplayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the chapter list for one book at a time. fetchChapters returns its Job so a caller can
 * cancel or wait for the load.
 */
class ChapterViewModel(val repository: ChapterDaoHolder) : ViewModel() {
    var chapters = MutableLiveData<List<ChapterDisplayEntity>>()

    fun fetchChapters(bookDisplayEntity: BookDisplayEntity): Job = viewModelScope.launch {
        // The lookup's result is assigned straight to chapters.value inside the launched
        // coroutine.
        chapters.value = withContext(Dispatchers.Main) {
            repository.getChapters(bookDisplayEntity)
        }
    }
}
