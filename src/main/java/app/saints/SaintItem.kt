package app.saints

import android.os.Parcel
import android.os.Parcelable
import app.saints.novena.NovenaItem

/**
 * Fields are parcelled in a fixed order. writeToParcel and createFromParcel must change together
 * or every later field is read wrong.
 */
class SaintItem(
    var id: Int,
    var nameMl: String,
    var nameEn: String,
    var descriptionMl: String,
    var descriptionEn: String,
    var color: Int,
    var imageUrl: Int,
    var isHighlighted: Boolean,
    var novenas: ArrayList<NovenaItem>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The flags argument is not used and is not passed on to the novenas.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(nameMl)
        dest.writeString(nameEn)
        dest.writeString(descriptionMl)
        dest.writeString(descriptionEn)
        dest.writeInt(color)
        dest.writeInt(imageUrl)
        // The Boolean is written as an Int, 1 or 0. On read, any non-zero value counts as true.
        dest.writeInt(if (isHighlighted) 1 else 0)
        // The count is written before the novenas so the reader knows how many to read. For
        // example, 3 novenas give a count of 3 followed by three NovenaItem records.
        dest.writeInt(novenas.size)
        for (novena in novenas) {
            novena.writeToParcel(dest, 0)
        }
    }

    private class SaintItemCreator : Parcelable.Creator<SaintItem> {
        /**
         * The four strings must not be null; a null one throws when it is read.
         */
        override fun createFromParcel(source: Parcel): SaintItem {
            return SaintItem(
                id = source.readInt(),
                nameMl = source.readString()!!,
                nameEn = source.readString()!!,
                descriptionMl = source.readString()!!,
                descriptionEn = source.readString()!!,
                color = source.readInt(),
                imageUrl = source.readInt(),
                isHighlighted = source.readInt() != 0,
                novenas = ArrayList<NovenaItem>().apply {
                    // Reads exactly as many novenas as the count written earlier. A count of 0
                    // gives an empty list.
                    val size = source.readInt()
                    for (i in 0 until size) {
                        add(NovenaItem.CREATOR.createFromParcel(source))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SaintItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaintItem> = SaintItemCreator()
    }
}
