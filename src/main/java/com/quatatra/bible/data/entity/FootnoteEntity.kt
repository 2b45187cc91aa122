package com.quatatra.bible.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A footnote row, as the 1 to 2 migration rebuilds the footnotes table.
 */
@Entity(tableName = "footnotes")
data class FootnoteEntity(
    @PrimaryKey(autoGenerate = true) var _id: Int,
    var testament: String,
    var book_name: String,
    var book_id: Int,
    var chapter_no: Int,
    var verse_number: Int,
    var verse_id: Int,
    var footnote: String?
)
