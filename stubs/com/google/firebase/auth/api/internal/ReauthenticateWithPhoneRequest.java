// Stand-in for Firebase Auth's phone reauthentication request (firebase-auth-api internals):
// the phone credential and its tenant.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.firebase.auth.PhoneAuthCredential;

public final class ReauthenticateWithPhoneRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ReauthenticateWithPhoneRequest> CREATOR = new Parcelable.Creator<ReauthenticateWithPhoneRequest>() {
        @Override
        public ReauthenticateWithPhoneRequest createFromParcel(Parcel in) {
            return new ReauthenticateWithPhoneRequest(in.readTypedObject(PhoneAuthCredential.CREATOR), in.readString());
        }

        @Override
        public ReauthenticateWithPhoneRequest[] newArray(int size) {
            return new ReauthenticateWithPhoneRequest[size];
        }
    };
    public final PhoneAuthCredential credential;
    public final String tenantId;

    public ReauthenticateWithPhoneRequest(PhoneAuthCredential credential, String tenantId) {
        this.credential = credential;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(credential, flags);
        dest.writeString(tenantId);
    }
}
