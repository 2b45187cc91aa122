package app.bible.home

import app.bookmark.db.SearchHistoryDao

/**
 * Exposes the DAO directly, so each caller chooses the dispatcher for its calls.
 */
class HomeRepository(val homeDao: SearchHistoryDao)
