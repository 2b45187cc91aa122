package com.quatatra.bible.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Columns take the property names exactly, so renaming a property renames its column and breaks
 * the match with the bundled file.
 */
@Entity(tableName = "books")    //If not provided , the class name will be used by Room
data class BookPreferenceEntity(
    @PrimaryKey
    var _id : Int,
    var chapter_count : Int,
    var book_cat : String,
    var book_eng_name : String,
    var book_mal_name : String,
    var book_short_name : String,
    var selected : Int

)
