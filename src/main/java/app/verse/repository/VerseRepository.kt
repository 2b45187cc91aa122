package app.verse.repository

import app.bookmark.db.Listable

/**
 * Holds the one DAO that every lookup and inserter here queries.
 */
class VerseRepository(
    val verseDao: Listable
)
