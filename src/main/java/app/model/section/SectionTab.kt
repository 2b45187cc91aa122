package app.model.section

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equality and hashCode follow the title and the list's elements.
 */
data class SectionTab(
        val sectionTitle: String,
        val sectionList: List<Section>
) : Parcelable {

    /**
     * Writes the title, then the count, then each Section in order; createFromParcel must read
     * them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionTitle)
        parcel.writeInt(sectionList.size)
        for (section in sectionList) {
            // Each Section gets flags 0, whatever flags this call received.
            section.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionTab> {
        override fun createFromParcel(parcel: Parcel): SectionTab {
            // The title is written from a non-null String, so this read is non-null as long as the
            // read order matches writeToParcel.
            val title = parcel.readString()!!
            // The count drives the loop, so a list of 0 sections yields an empty list with nothing
            // more read.
            var count = parcel.readInt()
            // A negative count makes ArrayList throw IllegalArgumentException here before any
            // Section is read.
            val sections = ArrayList<Section>(count)
            while (count != 0) {
                sections.add(Section.CREATOR.createFromParcel(parcel))
                count--
            }
            return SectionTab(title, sections)
        }

        override fun newArray(size: Int): Array<SectionTab?> = arrayOfNulls(size)
    }
}
