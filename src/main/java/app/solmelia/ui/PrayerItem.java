package app.solmelia.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable prayer entry; the read constructor must mirror writeToParcel field for field.
 */
public class PrayerItem implements Parcelable {
    public static final Creator<PrayerItem> CREATOR = new Creator<PrayerItem>() {
        @Override
        public PrayerItem createFromParcel(Parcel in) {
            return new PrayerItem(in);
        }

        @Override
        public PrayerItem[] newArray(int size) {
            return new PrayerItem[size];
        }
    };
    public long createdAt;
    public String descEngText;
    public String descText;
    public long id;
    public long modifiedAt;
    public String subtitle;
    public String title;
    public int order;
    /**
     * Defaults to false for items built with the field constructor.
     */
    public boolean flagged = false;

    /**
     * createdAt and modifiedAt stay zero here; only the parcel constructor sets them.
     */
    public PrayerItem(long id, String title, String subtitle, String desc, String engDesc, int order) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.descText=desc;
        this.descEngText=engDesc;
        this.order=order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: id, title, subtitle, desc, engDesc, order, createdAt,
        // modifiedAt, flagged. Reordering breaks reading.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.descText);
        dest.writeString(this.descEngText);
        dest.writeInt(this.order);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.modifiedAt);
        // Boolean stored as one byte, 1 for true and 0 for false.
        dest.writeByte(flagged ? (byte) 1 : (byte) 0);
    }

    public PrayerItem(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.descText=in.readString();
        this.descEngText=in.readString();
        this.order=in.readInt();
        this.createdAt = in.readLong();
        this.modifiedAt = in.readLong();
        // Any nonzero byte reads back as true.
        this.flagged = in.readByte() != 0;
    }


}
