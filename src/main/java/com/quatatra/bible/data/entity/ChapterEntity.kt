package com.quatatra.bible.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One chapter of a book; actual_chapter_no is null in files from before the 1 to 2 migration.
 */
@Entity(tableName = "book_chapter_dtls")
data class ChapterEntity(
    @PrimaryKey var _id: Int,
    var book_id: Int,
    var chapter_no: Int,
    var verse_count: Int,
    var actual_chapter_no: Int?
)
