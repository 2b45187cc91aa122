package app.verse.repository

/**
 * Same flow as removal: report the toggle once, drop the listener, then close the sheet.
 */
class BookmarkAddedRunnable(private val verseSheet: VerseBottomSheet) : Runnable {
    override fun run() {
        verseSheet.listener?.onBookmarkToggled()
        verseSheet.listener = null
        verseSheet.dismiss()
    }
}
