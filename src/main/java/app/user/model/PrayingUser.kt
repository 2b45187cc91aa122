package app.user.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel order is userId, userName, userImage, and createFromParcel must read in that same order.
 */
data class PrayingUser(
    val userId: String,
    var userName: String,
    val userImage: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(userImage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrayingUser> {
            override fun createFromParcel(source: Parcel): PrayingUser {
                // A null string in the parcel throws here, since all three fields are non-null.
                return PrayingUser(source.readString()!!, source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<PrayingUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
