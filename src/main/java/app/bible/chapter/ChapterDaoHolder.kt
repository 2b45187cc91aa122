package app.bible.chapter

import app.bookmark.db.ChapterDao

/**
 * Holds the DAO used by the getChapters extension function.
 */
class ChapterDaoHolder(val chapterDao: ChapterDao) {
}
