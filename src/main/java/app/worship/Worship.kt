package app.worship

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable content for one worship page. The type value picks which layout the pager page fills.
 */
class Worship(
    var id: Long,
    var itemDescriptionMl: String?,
    var itemDescriptionEn: String?,
    var titleMl: String?,
    var hymnMl: String?,
    var hymnEn: String?,
    var bgColor: Int,
    var type: Long,
    var prayerTitle: String? = null,
    var japam: String? = null,
    var goodJob: String? = null
)  : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; adding, removing or reordering a
     * field must change both sides together.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The non-null id, bgColor and type are written directly with no null flag, while the strings
     * may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(itemDescriptionMl)
        parcel.writeString(itemDescriptionEn)
        parcel.writeString(titleMl)
        parcel.writeString(hymnMl)
        parcel.writeString(hymnEn)
        parcel.writeInt(bgColor)
        parcel.writeLong(type)
        parcel.writeString(prayerTitle)
        parcel.writeString(japam)
        parcel.writeString(goodJob)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field takes part, including bgColor and the optional texts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Worship) return false

        if (id != other.id) return false
        if (itemDescriptionMl != other.itemDescriptionMl) return false
        if (itemDescriptionEn != other.itemDescriptionEn) return false
        if (titleMl != other.titleMl) return false
        if (hymnMl != other.hymnMl) return false
        if (hymnEn != other.hymnEn) return false
        if (bgColor != other.bgColor) return false
        if (type != other.type) return false
        if (prayerTitle != other.prayerTitle) return false
        if (japam != other.japam) return false
        if (goodJob != other.goodJob) return false

        return true
    }

    /**
     * Mirrors equals field for field; nullable strings hash to 0 when null, and bgColor is used as
     * its own hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + itemDescriptionMl.hashCode()
        result = 31 * result + itemDescriptionEn.hashCode()
        result = 31 * result + titleMl.hashCode()
        result = 31 * result + hymnMl.hashCode()
        result = 31 * result + hymnEn.hashCode()
        result = 31 * result + bgColor
        result = 31 * result + type.hashCode()
        result = 31 * result + prayerTitle.hashCode()
        result = 31 * result + japam.hashCode()
        result = 31 * result + goodJob.hashCode()
        return result
    }

    override fun toString(): String {
        return "Worship(id=$id, itemDescriptionMl=$itemDescriptionMl, itemDescriptionEn=$itemDescriptionEn, titleMl=$titleMl, hymnMl=$hymnMl, hymnEn=$hymnEn, bgColor=$bgColor, type=$type, prayerTitle=$prayerTitle, japam=$japam, goodJob=$goodJob)"
    }

    companion object CREATOR : Parcelable.Creator<Worship> {
        override fun createFromParcel(parcel: Parcel): Worship {
            return Worship(parcel)
        }

        override fun newArray(size: Int): Array<Worship?> {
            return arrayOfNulls(size)
        }
    }


}
