package app.prayer.model

import android.os.Parcel
import android.os.Parcelable

import app.user.model.PrayingUser

/**
 * Parcelable prayer post. The constructor fields cross a parcel first, then the fields declared
 * in the body, so both come back after unparceling.
 */
class PrayerRequest(
    var id: Long? = - 1L,
    var longDate: Long? = - 1L,
    var prayerTitle: String? = "",
    var userDisplayName: String? = "A believer",
    var url: String? = "",
    var prayer: String? = "",
    var uid: String? = "",
    var amenCount: Long? = 0L,
    var prayeeCount: Long? = 0L
) : Parcelable {
    var shareCount: Long? = 0L
    var reportCount: Long? = 0L
    var category: String? = ""
    var answered: Boolean? = false
    var language: String? = ""
    var translation: String? = ""
    var notes: String? = ""
    var comments: MutableList<PrayingUser>? = mutableListOf()

    /**
     * Must read in exactly the order writeToParcel writes. Each nullable Long is preceded by an
     * int flag: 0 means null, anything else means a long follows.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null
    ) {
        shareCount = parcel.readValue(null) as Long?
        reportCount = parcel.readValue(null) as Long?
        category = parcel.readString()
        answered = parcel.readValue(null) as Boolean?
        language = parcel.readString()
        translation = parcel.readString()
        notes = parcel.readString()
        comments = parcel.createTypedArrayList(PrayingUser.CREATOR)
    }

    /**
     * For example, id = 5 writes the flag 1 then 5, while a null id writes only 0 and no long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        longDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // writeString accepts null and readString returns it, so the nullable strings need no
        // flag.
        parcel.writeString(prayerTitle)
        parcel.writeString(userDisplayName)
        parcel.writeString(url)
        parcel.writeString(prayer)
        parcel.writeString(uid)
        amenCount?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        prayeeCount?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeValue(shareCount)
        parcel.writeValue(reportCount)
        parcel.writeString(category)
        parcel.writeValue(answered)
        parcel.writeString(language)
        parcel.writeString(translation)
        parcel.writeString(notes)
        parcel.writeTypedList(comments)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only the constructor fields; counts, category, notes and comments are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrayerRequest) return false

        if (id != other.id) return false
        if (longDate != other.longDate) return false
        if (prayerTitle != other.prayerTitle) return false
        if (userDisplayName != other.userDisplayName) return false
        if (url != other.url) return false
        if (prayer != other.prayer) return false
        if (uid != other.uid) return false
        if (amenCount != other.amenCount) return false
        if (prayeeCount != other.prayeeCount) return false

        return true
    }

    /**
     * Uses the same fields as equals so equal requests hash alike; null fields hash to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + longDate.hashCode()
        result = 31 * result + prayerTitle.hashCode()
        result = 31 * result + userDisplayName.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + prayer.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + amenCount.hashCode()
        result = 31 * result + prayeeCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrayerRequest(id=$id, longDate=$longDate, prayerTitle=$prayerTitle, userDisplayName=$userDisplayName, url=$url, prayer=$prayer, uid=$uid, amenCount=$amenCount, prayeeCount=$prayeeCount)"
    }

    companion object CREATOR : Parcelable.Creator<PrayerRequest> {
        override fun createFromParcel(parcel: Parcel): PrayerRequest {
            return PrayerRequest(parcel)
        }

        override fun newArray(size: Int): Array<PrayerRequest?> {
            return arrayOfNulls(size)
        }
    }
}
