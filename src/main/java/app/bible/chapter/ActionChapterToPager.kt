package app.bible.chapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quatatra.bible.domain.entities.BookDisplayEntity
import java.io.Serializable

data class ActionChapterToPager(
    val book: BookDisplayEntity,
    val selectedChapter: Int,
    val selectedVerse: Int
) : NavDirections {
    /**
     * Resource id of the navigation action; it must match the navigation graph's generated id.
     */
    override fun getActionId(): Int = 0x7f0800ae

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried first, so an entity implementing both is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BookDisplayEntity::class.java)) {
                result.putParcelable("book", this.book as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BookDisplayEntity::class.java)) {
                result.putSerializable("book", this.book as Serializable)
            } else {
                throw UnsupportedOperationException(BookDisplayEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Keys must match those read by ChaptersPagerFragmentArgs.fromBundle.
            result.putInt("selectedChapter", this.selectedChapter)
            result.putInt("selectedVerse", this.selectedVerse)
            return result
        }
}
