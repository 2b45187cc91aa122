package app.verse.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatatra.bible.data.entity.ColorTagEntity
import com.quatatra.bible.data.entity.FootnoteEntity
import com.quatatra.bible.domain.entities.ChapterDisplayEntity
import com.quatatra.bible.domain.entities.VerseDisplayEntity
import kotlinx.coroutines.launch

/**
 * Each call launches in viewModelScope, so work still in flight is cancelled when this ViewModel
 * is cleared, and no result is posted after that.
 */
class VerseViewModel(private val repository: VerseRepository) : ViewModel() {

    var verses: MutableLiveData<List<VerseDisplayEntity>> = MutableLiveData()

    fun fetchVerse(
        chapterDisplayEntity: ChapterDisplayEntity,
        language: String
    ) = viewModelScope.launch {
        // postValue delivers on the main thread later; if two fetches finish close together,
        // observers may only see the last value.
        verses.postValue(repository.fetchVerse(chapterDisplayEntity, language))
    }

    /**
     * Results go into the LiveData the caller passes in, not a field here, so each caller watches
     * its own holder.
     */
    fun getFootnoteFromVerse(
        footnotesLiveData: MutableLiveData<List<FootnoteEntity?>?>,
        languageID: Int,
        bookId: Int,
        chapterId: Int
    ) = viewModelScope.launch {
        footnotesLiveData.postValue(
            repository.getFootnoteForVerse(
                languageID,
                bookId,
                chapterId
            )
        )
    }

    fun getRandomVerse(randomVerseText: MutableLiveData<ChapterDisplayEntity?>) =
        viewModelScope.launch {
            randomVerseText.postValue(repository.getRandomVerse())
        }

    fun deleteBookmark(bookmarkId: Int) = viewModelScope.launch {
        repository.deleteBookmark(bookmarkId)
    }

    fun insertBookmark(bookId: Int, chapterId: Int) = viewModelScope.launch {
        repository.insertBookmark(bookId, chapterId)
    }

    fun insertColorTag(colorTagLiveData: MutableLiveData<ColorTagEntity?>, colorTag: ColorTagEntity) =
        viewModelScope.launch {
            // The caller's LiveData receives whatever insertOrUpdateColorTag returns, which may be
            // null.
            colorTagLiveData.postValue(repository.insertOrUpdateColorTag(colorTag))
        }
}
