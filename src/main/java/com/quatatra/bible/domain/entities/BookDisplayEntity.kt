package com.quatatra.bible.domain.entities

import java.io.Serializable

/**
 * A book as the screens show it; selected marks it as chosen in the verse box. Serializable so it
 * travels as a navigation argument.
 */
data class BookDisplayEntity(
    val _id: Int,
    val chapterCount: Int,
    val bookCategory: String,
    val bookEngName: String,
    val bookMalName: String,
    val bookShortName: String
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore selected.
     */
    var selected: Boolean = false
}
