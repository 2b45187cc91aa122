// Stand-in for Firebase Auth's phone verification parameters (firebase-auth-api internals): the
// phone number to send a code to.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PhoneVerificationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PhoneVerificationRequest> CREATOR = new Parcelable.Creator<PhoneVerificationRequest>() {
        @Override
        public PhoneVerificationRequest createFromParcel(Parcel in) {
            return new PhoneVerificationRequest(in.readString());
        }

        @Override
        public PhoneVerificationRequest[] newArray(int size) {
            return new PhoneVerificationRequest[size];
        }
    };
    public final String phoneNumber;

    public PhoneVerificationRequest(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
    }
}
