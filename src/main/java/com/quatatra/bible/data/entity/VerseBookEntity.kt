package com.quatatra.bible.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Data class representing a single Bible verse with its book, chapter, and verse information
 */
@Entity(tableName = "bible_version_verse_book")
data class VerseBookEntity(
    @PrimaryKey var _id: Int? = -1,                // Primary key ID
    var testament: String? = "",         // Testament
    var book: String? = "",              // Book
    var book_no: Int? = -1,               // Book number in the Bible
    var chapter: Int? = -1,               // Chapter number
    var actual_chapter_no: Int? = -1,               // Actual chapter number
    var verse_no: Int? = -1,              // Verse number within the chapter
    var verse: String? = "",              // Verse text
    var heading: String? = "",            // Heading
    var verse_en: String? = "",           // Verse text in English
    var book_eng_name: String? = "",      // Book name in English
    var book_mal_name: String? = ""       // Book name in Malayalam
)
