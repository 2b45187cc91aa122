package com.quatatra.bible.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "footnote_verse")
data class FootnoteVerseEntity(
    @PrimaryKey var _id: Int,
    var verse_id: Int,
    var footnote: String?
)
