package app.verse.repository

/**
 * Runs after the delayed post, so the sheet may already be gone; the listener is cleared so the
 * toggle is reported once.
 */
class BookmarkRemovedRunnable(private val verseSheet : VerseBottomSheet) : Runnable{
    override fun run() {
        verseSheet.listener?.onBookmarkToggled()
        verseSheet.listener = null
        verseSheet.dismiss()
    }
}
