package app.prayer.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

/**
 * Parcelable prayer item; the parcel field order in the constructor and writeToParcel must match
 * exactly.
 */
data class Prayer(
    var id: Long,
    val itemNameMl: String,
    val itemNameEn: String,
    val itemDescriptionMl: String,
    val itemDescriptionEn: String,
    @ColorInt
    var bgColor: Int,
    var viewCount: Long? = 0,
    var shareCount: Long? = 0,
    var isSelected: Boolean? = false,
    val type: Int = 0,
    var bibleThought: BibleThought? = null,
) : Parcelable {
    /**
     * Not in the constructor or the parcel, so it resets to empty after a parcel round trip.
     */
    var ownerId = ""

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() != 0) {
            // Each nullable value is preceded by a 1 or 0 flag; for example viewCount 5 is written
            // as 1 then 5, and null as a single 0.
            parcel.readLong()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readLong()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // isSelected is stored as 1 or 0 after its own presence flag, so true becomes 1, 1.
            parcel.readInt() != 0
        } else {
            null
        },
        parcel.readInt(),
        parcel.readParcelable(Prayer::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(itemNameMl)
        parcel.writeString(itemNameEn)
        parcel.writeString(itemDescriptionMl)
        parcel.writeString(itemDescriptionEn)
        parcel.writeInt(bgColor)
        if (viewCount != null) {
            parcel.writeInt(1)
            parcel.writeLong(viewCount!!)
        } else {
            parcel.writeInt(0)
        }
        if (shareCount != null) {
            parcel.writeInt(1)
            parcel.writeLong(shareCount!!)
        } else {
            parcel.writeInt(0)
        }
        if (isSelected != null) {
            parcel.writeInt(1)
            parcel.writeInt((if (isSelected!!) 1 else 0))
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(type)
        // Written last to match the final constructor argument read back with readParcelable.
        parcel.writeParcelable(bibleThought, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Prayer> {
        override fun createFromParcel(parcel: Parcel): Prayer {
            return Prayer(parcel)
        }

        override fun newArray(size: Int): Array<Prayer?> {
            return arrayOfNulls(size)
        }
    }
}
