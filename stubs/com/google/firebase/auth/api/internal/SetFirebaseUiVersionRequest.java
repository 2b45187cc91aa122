// Stand-in for Firebase Auth's set-FirebaseUI-version request (firebase-auth-api internals): the
// FirebaseUI version the app reports.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SetFirebaseUiVersionRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SetFirebaseUiVersionRequest> CREATOR = new Parcelable.Creator<SetFirebaseUiVersionRequest>() {
        @Override
        public SetFirebaseUiVersionRequest createFromParcel(Parcel in) {
            return new SetFirebaseUiVersionRequest(in.readString());
        }

        @Override
        public SetFirebaseUiVersionRequest[] newArray(int size) {
            return new SetFirebaseUiVersionRequest[size];
        }
    };
    public final String version;

    public SetFirebaseUiVersionRequest(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
    }
}
