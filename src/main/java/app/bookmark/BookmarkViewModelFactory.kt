package app.bookmark

import com.quatatra.base.PrayerBookApplication
import com.quatatra.bible.ui.bookmark.BookmarkListFragment

/**
 * Builds a new BookmarkViewModel on every call, so the fragment must be attached when invoked.
 */
class BookmarkViewModelFactory(private val holder: BookmarkListFragment) : () -> BookmarkViewModel {
    override fun invoke(): BookmarkViewModel {
        // Fails with a cast error if the fragment is not attached, because the application is then
        // null.
        val activity = holder.activity
        val application = activity?.application
        val dao = (application as PrayerBookApplication).lazyBookmarkRepository.value
        return BookmarkViewModel(dao)
    }
}
