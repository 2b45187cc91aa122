package app.bookmark.db

import com.quatatra.bible.data.entity.BookPreferenceEntity
import com.quatatra.bible.data.entity.VersePreferenceEntity
import com.quatatra.bible.domain.entities.BookDisplayEntity

/**
 * Books and the verse box's chosen books; VersePreferenceDaoImpl implements it.
 */
interface VersePreferenceDao {
    /**
     * All four are plain blocking calls with no suspend or Flow, unlike the bookmark DAOs.
     */
    fun getAllBooks(): List<BookDisplayEntity>

    fun getAllPreferenceBooks(): List<BookPreferenceEntity>

    fun insertChosenBook(versePreference: VersePreferenceEntity): Long

    fun deleteChosenBook(bookId: Int)
}
