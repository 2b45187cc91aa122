// Stand-in for Firebase Auth's link-credential request (firebase-auth-api internals): the
// signed-in user's token and the verify-assertion request to link.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class LinkWithCredentialRequest extends AbstractSafeParcelable {
    public final String idToken;
    public final VerifyAssertionRequest request;

    public LinkWithCredentialRequest(String idToken, VerifyAssertionRequest request) {
        this.idToken = idToken;
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idToken);
        dest.writeTypedObject(request, flags);
    }
}
