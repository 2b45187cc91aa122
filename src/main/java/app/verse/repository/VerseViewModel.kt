package app.verse.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatatra.bible.data.entity.ColorTagEntity
import com.quatatra.bible.data.entity.FootnoteVerseEntity
import com.quatatra.bible.data.entity.VerseBookEntity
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
     * Results go into a new LiveData for each call, so each caller watches its own holder.
     */
    fun loadFootnote(
        verseNo: Int,
        bookId: Int,
        chapterId: Int
    ): MutableLiveData<FootnoteVerseEntity?> {
        val footnotesLiveData = MutableLiveData<FootnoteVerseEntity?>()
        viewModelScope.launch {
        footnotesLiveData.postValue(
            repository.getFootnoteForVerse(
                verseNo,
                bookId,
                chapterId
            )
        )
        }
        return footnotesLiveData
    }

    fun getRandomVerse(randomVerseText: MutableLiveData<VerseBookEntity?>) =
        viewModelScope.launch {
            randomVerseText.postValue(repository.getRandomVerse())
        }

    fun deleteBookmark(bookmarkId: Int) = viewModelScope.launch {
        repository.deleteBookmark(bookmarkId)
    }

    fun insertBookmark(bookId: Int, chapterId: Int) = viewModelScope.launch {
        repository.insertBookmark(bookId, chapterId)
    }

    fun insertColorTag(colorTagLiveData: MutableLiveData<Long>, colorTag: ColorTagEntity) =
        viewModelScope.launch {
            // The caller's LiveData receives the row id insertOrUpdateColorTag returns.
            colorTagLiveData.postValue(repository.insertOrUpdateColorTag(colorTag))
        }
}
