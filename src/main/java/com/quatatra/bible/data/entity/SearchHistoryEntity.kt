package com.quatatra.bible.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName="search_history")
data class SearchHistoryEntity(
    var keyword: String,
    var dateInMillis: Long,
    var resultNo: Int
) {
    /**
     * Left at 0 so Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true) var _id: Int = 0
}
