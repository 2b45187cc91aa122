package com.quatatra.bible.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One verse with its Malayalam text (verse) and English text (verse_en, null where the English
 * Bible lacks the book).
 */
@Entity(tableName = "verses")
data class VerseEntity(
    @PrimaryKey var _id: Int,
    var testament: String?,
    var book: String?,
    var book_no: Int?,
    var chapter: Int?,
    var actual_chapter_no: Int?,
    var verse_no: Int?,
    var verse: String?,
    var heading: String?,
    var verse_en: String?
)
