package app.media.model

import android.os.Parcel
import android.os.Parcelable

data class Song(
        var id: Long,
        var type: Int,
        var title: String,
        var song: String
) : Parcelable {

    /**
     * selected and subtitle are not parcelled and reset to their defaults after unparcelling.
     */
    var selected = false
    var subtitle = ""

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Song> = SongCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeInt(type)
        writeString(title)
        writeString(song)
    }


    class SongCreator : Parcelable.Creator<Song> {
        /**
         * Reads fields in the same order writeToParcel writes them: id, type, title, song.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Song(
                    readLong(),
                    readInt(),
                    readString()!!,
                    readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Song?>(size)
    }
}
