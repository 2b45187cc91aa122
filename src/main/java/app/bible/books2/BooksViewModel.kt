package app.bible.books2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatatra.bible.data.entity.VersePreferenceEntity
import com.quatatra.bible.domain.entities.BookDisplayEntity
import kotlinx.coroutines.launch

class BooksViewModel(val repository: BooksRepository) : ViewModel() {

    var preferenceBooks = MutableLiveData<List<BookDisplayEntity>>()
    var booksLiveData = MutableLiveData<List<BookDisplayEntity>>()


     /**
      * Result is published with value, which works because viewModelScope dispatches on the main
      * thread.
      */
     fun loadPreferenceBooks() = viewModelScope.launch {
         val pb = repository.getPreferenceBooks()

         preferenceBooks.value = pb
     }

    fun loadBooks() = viewModelScope.launch { GetBooksJob(this@BooksViewModel).execute() }

    fun insertVersePreference(entity: VersePreferenceEntity) =
        viewModelScope.launch { InsertVersePreferenceJob(this@BooksViewModel, entity).execute() }

    fun deleteVersePreference(bookId: Int) =
        viewModelScope.launch { DeleteVersePreferenceJob(this@BooksViewModel, bookId).invoke() }
}
