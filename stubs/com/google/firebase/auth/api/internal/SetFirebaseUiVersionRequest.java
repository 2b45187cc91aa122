// Stand-in for Firebase Auth's set-FirebaseUI-version request (firebase-auth-api internals): the
// FirebaseUI version the app reports.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SetFirebaseUiVersionRequest extends AbstractSafeParcelable {
    public final String version;

    public SetFirebaseUiVersionRequest(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
    }
}
