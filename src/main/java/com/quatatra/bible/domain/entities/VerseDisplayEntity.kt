package com.quatatra.bible.domain.entities

/**
 * A verse as the screens show it. The builders pass the values under the names on the left, the
 * screens read them under the names in the body.
 */
class VerseDisplayEntity(
    var selected: Boolean,
    bookmarked: Boolean,
    val noted: Boolean,
    hasFNotes: Boolean,
    dbId: Int,
    val bookmarkId: Int,
    val testament: String,
    bookMalName: String,
    bookId: Int,
    val chapter: Int,
    actualChapter: Int,
    verseNo: Int,
    val verse: String,
    val heading: String,
    book_eng_name: String,
    val colorTag: Int?,
    verseEn: String?
) {
    /**
     * Parameters without val are not properties; screens read bookmarked as bookMarked, dbId as
     * _id and bookId as book_no. Only selected can change after construction.
     */
    val bookMarked = bookmarked
    val hasFootnote = hasFNotes
    val _id = dbId
    val book = bookMalName
    val book_no = bookId
    val actual_chapter_no = actualChapter
    val verse_no = verseNo
    val bookNameEng = book_eng_name
    val verseEng = verseEn
}
