// Stand-in for Firebase Auth's link-phone-credential request (firebase-auth-api internals): the
// signed-in user's token and the phone credential to link.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.firebase.auth.PhoneAuthCredential;

public final class LinkPhoneCredentialRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LinkPhoneCredentialRequest> CREATOR = new Parcelable.Creator<LinkPhoneCredentialRequest>() {
        @Override
        public LinkPhoneCredentialRequest createFromParcel(Parcel in) {
            return new LinkPhoneCredentialRequest(in.readString(), in.readTypedObject(PhoneAuthCredential.CREATOR));
        }

        @Override
        public LinkPhoneCredentialRequest[] newArray(int size) {
            return new LinkPhoneCredentialRequest[size];
        }
    };
    public final String idToken;
    public final PhoneAuthCredential credential;

    public LinkPhoneCredentialRequest(String idToken, PhoneAuthCredential credential) {
        this.idToken = idToken;
        this.credential = credential;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idToken);
        dest.writeTypedObject(credential, flags);
    }
}
