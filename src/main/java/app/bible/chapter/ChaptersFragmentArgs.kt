package app.bible.chapter

import android.os.Bundle
import android.os.Parcelable
import com.quatatra.bible.domain.entities.BookDisplayEntity
import java.io.Serializable

data class ChaptersFragmentArgs(
    val book: BookDisplayEntity
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChaptersFragmentArgs {
            // The class loader must be set before reading, so the parcelled BookDisplayEntity can
            // be unmarshalled.
            bundle.classLoader = ChaptersFragmentArgs::class.java.classLoader
            val book : BookDisplayEntity?
            if (bundle.containsKey("book")) {
                // The check is against the type, not the value, so it fails the same way for every
                // call if the entity stops being Parcelable or Serializable.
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
            return ChaptersFragmentArgs(book)
        }
    }
}
