package app.prayer.list

import android.os.Parcel
import android.os.Parcelable

/**
 * The Bible verse a bible-thought prayer (type 8) opens: book name and number, the chapter as
 * numbered in the book, and the verse.
 */
data class BibleThought(
    val book: String,
    val bookNo: Long,
    val verseNo: Long,
    val actualChapter: Long
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them: book, bookNo, verseNo,
     * actualChapter. A null book string fails at the !! with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    /**
     * The field order here must match the parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(book)
        parcel.writeLong(bookNo)
        parcel.writeLong(verseNo)
        parcel.writeLong(actualChapter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BibleThought> {
        override fun createFromParcel(parcel: Parcel): BibleThought {
            return BibleThought(parcel)
        }

        override fun newArray(size: Int): Array<BibleThought?> {
            return arrayOfNulls(size)
        }
    }
}
