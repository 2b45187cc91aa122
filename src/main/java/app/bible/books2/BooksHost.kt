package app.bible.books2

import android.app.Activity

/**
 * The screen whose application supplies the books repository.
 */
interface BooksHost {
    /**
     * Nullable, so every caller has to handle a missing activity.
     */
    fun activity(): Activity?
}
