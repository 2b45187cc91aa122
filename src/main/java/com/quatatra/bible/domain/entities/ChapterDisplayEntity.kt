package com.quatatra.bible.domain.entities

import java.io.Serializable

/**
 * A chapter of a book as the screens show it; selectedVerse is the verse to open it at.
 * Serializable so it travels as a navigation argument.
 */
data class ChapterDisplayEntity(
    val _id: Int,
    val bookId: Int,
    val bookCategory: String,
    val bookEngName: String,
    val bookMalName: String,
    val chapterNo: Int,
    val verseCount: Int = 0,
    val actualChapterNo: Int = chapterNo
) : Serializable {
    /**
     * Declared in the body, so equals ignores selectedVerse and copy resets it to null.
     */
    var selectedVerse: Int? = null
}
