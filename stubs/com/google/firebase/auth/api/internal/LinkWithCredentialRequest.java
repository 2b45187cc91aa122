// Stand-in for Firebase Auth's link-credential request (firebase-auth-api internals): the
// signed-in user's token and the verify-assertion request to link.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class LinkWithCredentialRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LinkWithCredentialRequest> CREATOR = new Parcelable.Creator<LinkWithCredentialRequest>() {
        @Override
        public LinkWithCredentialRequest createFromParcel(Parcel in) {
            return new LinkWithCredentialRequest(in.readString(), in.readTypedObject(VerifyAssertionRequest.CREATOR));
        }

        @Override
        public LinkWithCredentialRequest[] newArray(int size) {
            return new LinkWithCredentialRequest[size];
        }
    };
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
