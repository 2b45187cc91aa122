// Stand-in for Firebase Auth's sign-in-with-credential request (firebase-auth-api internals):
// wraps the verify-assertion request it sends.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInWithCredentialRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInWithCredentialRequest> CREATOR = new Parcelable.Creator<SignInWithCredentialRequest>() {
        @Override
        public SignInWithCredentialRequest createFromParcel(Parcel in) {
            return new SignInWithCredentialRequest(in.readTypedObject(VerifyAssertionRequest.CREATOR));
        }

        @Override
        public SignInWithCredentialRequest[] newArray(int size) {
            return new SignInWithCredentialRequest[size];
        }
    };
    public final VerifyAssertionRequest request;

    public SignInWithCredentialRequest(VerifyAssertionRequest request) {
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(request, flags);
    }
}
