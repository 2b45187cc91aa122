// Stand-in for Firebase Auth's verify-phone-number request (firebase-auth-api internals):
// wraps the phone verification parameters.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class VerifyPhoneNumberRequest extends AbstractSafeParcelable {
    public final PhoneVerificationRequest request;

    public VerifyPhoneNumberRequest(PhoneVerificationRequest request) {
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(request, flags);
    }
}
