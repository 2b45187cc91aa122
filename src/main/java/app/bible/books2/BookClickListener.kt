package app.bible.books2

import android.view.View
import com.quatatra.bible.domain.entities.BookDisplayEntity

/**
 * Binds one book to the click callback so each card reports its own entity.
 */
class BookClickListener(
    private val listener: (BookDisplayEntity) -> Unit,
    private val entity: BookDisplayEntity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.invoke(entity)
    }
}
