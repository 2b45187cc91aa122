package app.bookmark

import app.bookmark.db.SyncCallback

/**
 * Every bookmark query is reached through bookmarkDao, which the suspend classes call directly.
 */
class BookmarkRepository(val bookmarkDao: SyncCallback)
