package com.quatatra.bible.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Colour tag (1 to 4) of one verse; verseNo holds the verse's _id.
 */
@Entity(tableName = "tags")
data class ColorTagEntity(
    @ColumnInfo(name = "color_tag") var colorTag: Int,
    @ColumnInfo(name = "verseid") var verseNo: Int
) {
    /**
     * _id is kept out of the constructor; the 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true) var _id: Int = 0
}
