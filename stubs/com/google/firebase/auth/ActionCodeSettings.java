// Stand-in for Firebase Auth's ActionCodeSettings (com.google.firebase.auth): the settings sent
// with an action code email.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ActionCodeSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionCodeSettings> CREATOR = new Parcelable.Creator<ActionCodeSettings>() {
        @Override
        public ActionCodeSettings createFromParcel(Parcel in) {
            return new ActionCodeSettings();
        }

        @Override
        public ActionCodeSettings[] newArray(int size) {
            return new ActionCodeSettings[size];
        }
    };

    /**
     * Writes nothing, unlike Firebase Auth's class, which parcels its url and settings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
