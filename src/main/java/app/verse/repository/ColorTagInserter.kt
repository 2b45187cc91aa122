package app.verse.repository

import com.quatatra.bible.data.entity.ColorTagEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ColorTagInserter(
    private val repository: VerseRepository,
    private val colorTag: ColorTagEntity
) {
    /**
     * Returns the DAO insert result as a Long; the insert runs on the IO dispatcher.
     */
    suspend fun insertColorTag(): Long = coroutineScope {
        async(Dispatchers.IO) {
            repository.verseDao.insertTag(colorTag)
        }.await()
    }
}
