package app.saints.novena

import android.os.Parcel
import android.os.Parcelable

/**
 * The write order (id, type, prayerText, sortOrder) must match the read order in createFromParcel.
 */
class NovenaItem(
    val id: Int,
    val type: Int,
    val prayerText: String,
    val sortOrder: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The flags argument is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(type)
        dest.writeString(prayerText)
        dest.writeInt(sortOrder)
    }

    private class NovenaItemCreator : Parcelable.Creator<NovenaItem> {
        override fun createFromParcel(source: Parcel): NovenaItem {
            return NovenaItem(
                id = source.readInt(),
                type = source.readInt(),
                prayerText = source.readString()!!,
                sortOrder = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<NovenaItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NovenaItem> = NovenaItemCreator()
    }
}
