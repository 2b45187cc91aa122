package app.bible.chapter

import android.os.Bundle
import android.os.Parcelable
import com.quatatra.bible.domain.entities.BookDisplayEntity
import java.io.Serializable

data class ChaptersPagerFragmentArgs(
    val book: BookDisplayEntity,
    val selectedChapter: Int,
    val selectedVerse: Int
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChaptersPagerFragmentArgs {
            // The class loader must be set before reading, so the parcelled BookDisplayEntity can
            // be unmarshalled.
            bundle.classLoader = ChaptersPagerFragmentArgs::class.java.classLoader
            val book : BookDisplayEntity?
            if (bundle.containsKey("book")) {
                if (Parcelable::class.java.isAssignableFrom(BookDisplayEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookDisplayEntity::class.java)) {
                    book = bundle.get("book") as BookDisplayEntity?
                } else {
                    throw UnsupportedOperationException(BookDisplayEntity::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key.
                if (book == null) {
                    throw IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
            }
            // Defaults to 0 when absent; selectedChapter and selectedVerse are optional while book
            // is required.
            var selectedChapter : Int = 0
            if (bundle.containsKey("selectedChapter")) {
                selectedChapter = bundle.getInt("selectedChapter")
            }
            var selectedVerse : Int = 0
            // Checked with containsKey, so an explicit 0 and a missing key give the same result.
            if (bundle.containsKey("selectedVerse")) {
                selectedVerse = bundle.getInt("selectedVerse")
            }
            return ChaptersPagerFragmentArgs(book, selectedChapter, selectedVerse)
        }
    }
}
