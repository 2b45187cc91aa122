// Stand-in for Firebase Auth's verify-phone-number request (firebase-auth-api internals):
// wraps the phone verification parameters.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class VerifyPhoneNumberRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VerifyPhoneNumberRequest> CREATOR = new Parcelable.Creator<VerifyPhoneNumberRequest>() {
        @Override
        public VerifyPhoneNumberRequest createFromParcel(Parcel in) {
            return new VerifyPhoneNumberRequest(in.readTypedObject(PhoneVerificationRequest.CREATOR));
        }

        @Override
        public VerifyPhoneNumberRequest[] newArray(int size) {
            return new VerifyPhoneNumberRequest[size];
        }
    };
    public final PhoneVerificationRequest request;

    public VerifyPhoneNumberRequest(PhoneVerificationRequest request) {
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(request, flags);
    }
}
