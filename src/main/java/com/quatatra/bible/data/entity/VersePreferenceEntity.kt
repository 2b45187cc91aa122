package com.quatatra.bible.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A book chosen in the verse box; the daily verse comes from these books.
 */
@Entity(tableName = "verse_preference")
data class VersePreferenceEntity(
    @ColumnInfo(name = "book_id") var book_no: Int
) {
    /**
     * id is kept out of the constructor; 0 means Room assigns it on insert.
     */
    @PrimaryKey(autoGenerate = true) var id: Int = 0
}
