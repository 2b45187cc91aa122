package app.verse.repository

import android.os.Bundle
import android.os.Parcelable
import com.quatatra.bible.domain.entities.ChapterDisplayEntity
import java.io.Serializable

data class VerseFragmentArgs(
    val chapter: ChapterDisplayEntity,
    val selectedVerse: Int = 0
) {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerseFragmentArgs {
            // The bundle needs the app's class loader to unmarshal ChapterDisplayEntity.
            bundle.classLoader = VerseFragmentArgs::class.java.classLoader
            val __chapter : ChapterDisplayEntity?
            if (bundle.containsKey("chapter")) {
                // Only Parcelable or Serializable types can be read back from a Bundle, so any
                // other type fails fast.
                if (Parcelable::class.java.isAssignableFrom(ChapterDisplayEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChapterDisplayEntity::class.java)) {
                    __chapter = bundle.get("chapter") as ChapterDisplayEntity?
                } else {
                    throw UnsupportedOperationException(ChapterDisplayEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key.
                if (__chapter == null) {
                    throw IllegalArgumentException("Argument \"chapter\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue")
            }
            // selectedVerse is optional and defaults to 0 when absent.
            var __selectedVerse : Int = 0
            if (bundle.containsKey("selectedVerse")) {
                __selectedVerse = bundle.getInt("selectedVerse")
            }
            return VerseFragmentArgs(__chapter, __selectedVerse)
        }
    }
}
