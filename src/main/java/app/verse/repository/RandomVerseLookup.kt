package app.verse.repository

import com.quatatra.bible.data.entity.VerseBookEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RandomVerseLookup(
    private val repository: VerseRepository
) {
    /**
     * The DAO call runs on the IO dispatcher and is awaited at once; null when nothing comes back.
     */
    suspend fun fetch(): VerseBookEntity? = coroutineScope {
        async(Dispatchers.IO) {
            repository.verseDao.getRandomVerse()
        }.await()
    }
}
