package app.bookmark

class DeleteBookmarkJob(private val repository: BookmarkRepository, private val  bookmarkId:Int) {

    /**
     * Deletes by id only, so a missing id has no effect on other rows.
     */
    suspend fun execute() = repository.bookmarkDao.deleteBookmark(bookmarkId)

}
