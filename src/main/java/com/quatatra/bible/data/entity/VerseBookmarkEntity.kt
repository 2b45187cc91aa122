package com.quatatra.bible.data.entity

/**
 * A verse row joined with its bookmark, footnote, colour tag and book names; the joined columns
 * are null where the verse has none.
 */
data class VerseBookmarkEntity(
    var _id: Int,
    var bookmark_id: Int?,
    var bookmarked: Int?,
    var hasFootnote: Int?,
    var noted: Int?,
    var testament: String?,
    var book: String?,
    var book_no: Int?,
    var chapter: Int?,
    var actual_chapter_no: Int,
    var verse_no: Int?,
    var verse: String?,
    var heading: String?,
    var foldername: Int?,
    var colorTag: Int?,
    var verse_en: String?,
    var addedon: Long?,
    var book_eng_name: String?,
    var book_mal_name: String?
)
