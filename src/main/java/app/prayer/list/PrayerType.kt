package app.prayer.list

import android.os.Parcel
import android.os.Parcelable
import app.util.AppUtils

data class PrayerType(
    var itemNameMl: String,
    var itemNameEn: String,
    var itemImage: Int,
    var total: Int,
    var type: Int,
    var toolTip: String,
    var prayers: List<Prayer>
) : Parcelable {
    /**
     * The field order here must match createFromParcel exactly. The prayers are written as their
     * count followed by each item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemNameMl)
        parcel.writeString(itemNameEn)
        parcel.writeInt(itemImage)
        parcel.writeInt(total)
        parcel.writeInt(type)
        parcel.writeString(toolTip)
        parcel.writeInt(prayers.size)
        for (prayer: Prayer in prayers) {
            prayer.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = PrayerTypeCreator()

        @JvmStatic
        fun joinPrayerTitles(prayerList: List<Prayer>): String {
            val sb = StringBuilder()
            for (prayer: Prayer in prayerList) {
                val spacedTitle = AppUtils.newBuilderFrom(" ")
                    .append(prayer.itemNameMl.trim { it <= ' ' })
                    .toString()
                sb.append(spacedTitle)
                sb.append(",")
            }
            var result = sb.toString()
            // Drops the one comma left after the last entry.
            if (result.isNotEmpty() && result[result.length - 1] == ',') {
                result = result.substring(0, result.length - 1)
            }
            return result
        }
    }

    class PrayerTypeCreator : Parcelable.Creator<PrayerType> {
        override fun createFromParcel(parcel: Parcel): PrayerType {
            val itemNameMl = parcel.readString()
            val itemNameEn = parcel.readString()
            val itemImage = parcel.readInt()
            val total = parcel.readInt()
            val type = parcel.readInt()
            val toolTip = parcel.readString()
            // The prayer list is written as a count followed by the items
            var count = parcel.readInt()
            // A count of zero gives an empty list. A negative count would make ArrayList throw
            // before any item is read.
            val prayers = ArrayList<Prayer>(count)
            while (count != 0) {
                prayers.add(Prayer.CREATOR.createFromParcel(parcel))
                count--
            }
            // A missing name or tooltip in the parcel throws here instead of producing a partly
            // empty object.
            return PrayerType(itemNameMl!!, itemNameEn!!, itemImage, total, type, toolTip!!, prayers)
        }

        override fun newArray(size: Int): Array<PrayerType?> {
            return arrayOfNulls(size)
        }
    }
}
