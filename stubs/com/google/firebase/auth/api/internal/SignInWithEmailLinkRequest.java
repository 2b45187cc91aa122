// Stand-in for Firebase Auth's email-link sign-in request (firebase-auth-api internals): the
// email credential to sign in, reauthenticate or link with.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.firebase.auth.EmailAuthCredential;

public final class SignInWithEmailLinkRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInWithEmailLinkRequest> CREATOR = new Parcelable.Creator<SignInWithEmailLinkRequest>() {
        @Override
        public SignInWithEmailLinkRequest createFromParcel(Parcel in) {
            return new SignInWithEmailLinkRequest(in.readTypedObject(EmailAuthCredential.CREATOR));
        }

        @Override
        public SignInWithEmailLinkRequest[] newArray(int size) {
            return new SignInWithEmailLinkRequest[size];
        }
    };
    public final EmailAuthCredential credential;

    public SignInWithEmailLinkRequest(EmailAuthCredential credential) {
        this.credential = credential;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(credential, flags);
    }
}
