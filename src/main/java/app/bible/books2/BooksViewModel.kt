package app.bible.books2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatatra.bible.domain.entities.BookDisplayEntity
import kotlinx.coroutines.launch

class BooksViewModel(val repository: BooksRepository) : ViewModel() {

    var preferenceBooksLiveData = MutableLiveData<List<BookDisplayEntity>>()
    var booksLiveData = MutableLiveData<List<BookDisplayEntity>>()


     /**
      * Result is published with value, which works because viewModelScope dispatches on the main
      * thread.
      */
     fun getPreferenceBooks() = viewModelScope.launch {
         val pb = repository.getPreferenceBooks()

         preferenceBooksLiveData.value = pb
     }



}
