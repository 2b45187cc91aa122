package com.quatatra.bible.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One bookmarked verse; addedon is the time it was added, in epoch milliseconds.
 */
@Entity(tableName = "bookmarks")
data class BookmarkEntity(
    @PrimaryKey(autoGenerate = true) var _id: Int,
    var verse_id: Int,
    var addedon: Long,
    var folder_id: Int
)
