package app.bible.home

import android.app.Activity

/**
 * The screen whose application supplies the search repository.
 */
interface ApplicationOwner {
    /**
     * Non-null, unlike BooksHost.activity(), so implementers must always supply an Activity.
     */
    val host: Activity
}
