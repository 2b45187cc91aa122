// Stand-in for Firebase Auth's email-link sign-in request (firebase-auth-api internals): the
// email credential to sign in, reauthenticate or link with.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.firebase.auth.EmailAuthCredential;

public final class SignInWithEmailLinkRequest extends AbstractSafeParcelable {
    public final EmailAuthCredential credential;

    public SignInWithEmailLinkRequest(EmailAuthCredential credential) {
        this.credential = credential;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(credential, flags);
    }
}
