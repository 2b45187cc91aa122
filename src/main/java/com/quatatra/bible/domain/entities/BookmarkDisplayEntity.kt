package com.quatatra.bible.domain.entities

/**
 * A bookmarked verse as the bookmark list shows it. The builder passes the values under the names
 * on the left, the list reads them under the names in the body; chapterId is the actual chapter.
 */
class BookmarkDisplayEntity(
    var isSelected: Boolean,
    val verseId: Int,
    bookmarkId: Int,
    val testament: String,
    bookName: String,
    val book_no: Int,
    val chapter: Int,
    val chapterId: Int,
    verseNo: Int,
    verseText: String,
    val heading: String,
    val noteCount: Int?,
    addedDate: Long,
    verse_en: String?,
    book_en: String
) {
    /**
     * The constructor parameters without val are not properties. Each can be read only under its
     * body name, so bookmarkId is read as bookmark_id.
     */
    val bookmark_id = bookmarkId
    val book = bookName
    val verse_no = verseNo
    val verse = verseText
    val addedon = addedDate
    val verseEn = verse_en
    val book_eng_name = book_en
}
