package app.bible.books

import android.view.View
import com.quatatra.bible.domain.entities.BookDisplayEntity

/**
 * Row click handler that toggles the book's selected flag in place and reports the holder's
 * position.
 */
class BookRowClickListener(
    private val holder: BookListAdapter.BookViewHolder,
    private val book: BookDisplayEntity,
    private val clickListener: (Int) -> Unit
) : View.OnClickListener {
    override fun onClick(item: View?) {
        // The flag lives on the shared entity, so Save reads it from the adapter's list.
        book.selected = !book.selected
        clickListener(holder.adapterPosition)
    }
}
