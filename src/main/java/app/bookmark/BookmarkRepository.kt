package app.bookmark

import app.bookmark.db.BookmarkListDao

/**
 * Every bookmark query is reached through bookmarkDao, which the suspend classes call directly.
 */
class BookmarkRepository(val bookmarkDao: BookmarkListDao)
