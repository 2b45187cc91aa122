package app.model.section

import android.os.Parcel
import android.os.Parcelable

data class Section(
        val priest: String = ""
        , val audience: String = ""
        , val note: String = ""
        , val type: Int = 1 // 1 - priest/audience card | 2 - sub heading | 3 - content
        , val priestAlias: String = ""
) : Parcelable {

    /**
     * Field order here must match the reading order in createFromParcel: priest, audience, note,
     * type, priestAlias.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(priest)
        parcel.writeString(audience)
        parcel.writeString(note)
        parcel.writeInt(type)
        parcel.writeString(priestAlias)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        /**
         * Each string is written from a non-null property, so the non-null assertions hold for
         * parcels written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Section = Section(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
    }
}
