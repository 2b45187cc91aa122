package app.verse.repository

/**
 * Same flow as removal: report the toggle once, drop the listener, then close the sheet.
 */
class BookmarkAddedRunnable(private val verseViewModel: VerseBottomSheet) : Runnable {
    override fun run() {
        verseViewModel.listener?.onBookmarkToggled()
        verseViewModel.listener = null
        verseViewModel.dismiss()
    }
}
