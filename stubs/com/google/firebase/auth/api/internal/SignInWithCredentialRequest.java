// Stand-in for Firebase Auth's sign-in-with-credential request (firebase-auth-api internals):
// wraps the verify-assertion request it sends.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInWithCredentialRequest extends AbstractSafeParcelable {
    public final VerifyAssertionRequest request;

    public SignInWithCredentialRequest(VerifyAssertionRequest request) {
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(request, flags);
    }
}
