package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable so a fenmero can travel in an Intent or Bundle, for example to a detail screen.
 */
data class Fenmero(
    val name: String,
    val bishop: String,
    val id: Long,
    val bishopId: Long,
    val born: String,
    val forane: Long,
    val history: String,
    val image: String,
    val logo: String,
    val patron: String,
    val arch: String,
    val land1: String,
    val mail: String,
    val web: String,
    val address: String,
    val rite: Long,
    val sort: Long,
    val catholicCount: Long,
    val year: Int,
    val metro: Boolean,
    val parish: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fenmero> = object : Parcelable.Creator<Fenmero> {
            // Fields must be read in exactly the order writeToParcel writes them; a mismatch
            // shifts every later value. Strings use !!, so a null string in the parcel throws.
            override fun createFromParcel(parcel: Parcel): Fenmero {
                return Fenmero(
                    name = parcel.readString()!!,
                    bishop = parcel.readString()!!,
                    id = parcel.readLong(),
                    bishopId = parcel.readLong(),
                    born = parcel.readString()!!,
                    forane = parcel.readLong(),
                    history = parcel.readString()!!,
                    image = parcel.readString()!!,
                    logo = parcel.readString()!!,
                    patron = parcel.readString()!!,
                    arch = parcel.readString()!!,
                    land1 = parcel.readString()!!,
                    mail = parcel.readString()!!,
                    web = parcel.readString()!!,
                    address = parcel.readString()!!,
                    rite = parcel.readLong(),
                    sort = parcel.readLong(),
                    catholicCount = parcel.readLong(),
                    year = parcel.readInt(),
                    metro = parcel.readInt() != 0,
                    parish = parcel.readLong()
                )
            }

            // Required by the Parcelable contract for typed arrays; slots start null.
            override fun newArray(size: Int): Array<Fenmero?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Order here defines the wire layout read by createFromParcel; add or move fields in both
     * places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(bishop)
        parcel.writeLong(id)
        parcel.writeLong(bishopId)
        parcel.writeString(born)
        parcel.writeLong(forane)
        parcel.writeString(history)
        parcel.writeString(image)
        parcel.writeString(logo)
        parcel.writeString(patron)
        parcel.writeString(arch)
        parcel.writeString(land1)
        parcel.writeString(mail)
        parcel.writeString(web)
        parcel.writeString(address)
        parcel.writeLong(rite)
        parcel.writeLong(sort)
        parcel.writeLong(catholicCount)
        parcel.writeInt(year)
        // Boolean is stored as an Int, 1 or 0, and read back as any non-zero value meaning true.
        parcel.writeInt(if (metro) 1 else 0)
        parcel.writeLong(parish)
    }

    /**
     * No file descriptors are written, so no content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }
}
