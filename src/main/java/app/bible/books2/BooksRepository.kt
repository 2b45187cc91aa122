package app.bible.books2

import app.bookmark.db.VerseRepository

/**
 * Holds the verse repository that all the book lambdas reach through.
 */
class BooksRepository(val bookDao: VerseRepository)
