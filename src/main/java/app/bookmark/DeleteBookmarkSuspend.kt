package app.bookmark

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteBookmarkSuspend(
    private val viewModel: BookmarkViewModel,
    private val bookmarkId: Int
) {

    suspend operator fun invoke() {
        // The delete job runs off the caller's thread and this call returns only after it
        // finishes.
        withContext(Dispatchers.IO) {
            DeleteBookmarkJob(viewModel.repository, bookmarkId).execute()
        }
    }
}
