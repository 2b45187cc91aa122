package app.station

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

/**
 * One station of the Way of the Cross: its roman number, name and text, in two languages. The
 * parcel field order in the constructor and writeToParcel must match exactly.
 */
data class Station(
    val id: Long,
    val romanDigit: String,
    val name: String,
    val title: String,
    val data: String,
    val dataEn: String,
    @ColorInt
    val bgColor: Int,
    val type: Int
) : Parcelable {

    /**
     * Reads id as a long, then five strings, then bgColor and type as ints. Any null string fails
     * at the !! with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(romanDigit)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(data)
        parcel.writeString(dataEn)
        // bgColor is a packed ARGB int and is written as is; type comes last.
        parcel.writeInt(bgColor)
        parcel.writeInt(type)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Station> {
        override fun createFromParcel(parcel: Parcel): Station {
            return Station(parcel)
        }

        override fun newArray(size: Int): Array<Station?> {
            return arrayOfNulls(size)
        }
    }
}
