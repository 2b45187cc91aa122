package app.bookmark

import android.content.DialogInterface
import com.quatatra.bible.domain.entities.BookmarkDisplayEntity
import com.quatatra.bible.ui.bookmark.BookmarkListFragment

class DeleteBookmarkClickListener(
    private val fragment: BookmarkListFragment,
    private val bookmark: BookmarkDisplayEntity,
    val position: Int
) : DialogInterface.OnClickListener {
    /**
     * Deletion is requested before the row goes away, and the list and the notify call use the
     * same position to stay in step.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        with(fragment) {
            viewModel.deleteBookmark(bookmark.bookmark_id)

            // Adapter is nullable, so with no adapter nothing in the list changes.
            adapter?.bookmarks?.removeAt(position)
            adapter?.notifyItemRemoved(position)

        }
    }
}
