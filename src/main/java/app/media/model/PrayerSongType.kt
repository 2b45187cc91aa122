package app.media.model

import android.os.Parcel
import android.os.Parcelable

data class PrayerSongType(
    var id: Int,
    var title: String,
    var bgColor: Int,
    var songsList: List<Song>) : Parcelable {

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<PrayerSongType> = PrayerSongTypeCreator()
  }

  override fun describeContents() = 0

  /**
   * createFromParcel reads the fields back in this exact order; both methods must change together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeInt(id)
    writeString(title)
    writeInt(bgColor)
    // The count goes first so the reader knows how many Song records follow.
    writeInt(songsList.size)
    for (item in songsList) {
      item.writeToParcel(parcel, 0)
    }
  }


  class PrayerSongTypeCreator : Parcelable.Creator<PrayerSongType> {
    override fun createFromParcel(parcel: Parcel) = PrayerSongType(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        MutableList(parcel.readInt()) {
          Song.CREATOR.createFromParcel(parcel)
        })

    override fun newArray(size: Int) = arrayOfNulls<PrayerSongType?>(size)
  }
}
