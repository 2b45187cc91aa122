package app.verse.repository

import androidx.room.CoroutinesRoom
import app.bookmark.db.VerseBookmarkDaoImpl
import app.bookmark.db.DeleteBookmarksCallable

class DeleteBookmarkCoroutine(
    private val repository: VerseRepository,
    private val verseId: Int
) {
    suspend fun run() {
        // runs the delete inside a Room transaction
        val dao = repository.verseDao as VerseBookmarkDaoImpl
        // true runs the callable inside a Room transaction, and the call suspends until the delete
        // completes on Room's executor.
        CoroutinesRoom.execute(dao.database, true, DeleteBookmarksCallable(dao, verseId))
    }
}
