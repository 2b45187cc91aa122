// Stand-in for Firebase Auth's verify-assertion request (firebase-auth-api internals): a
// provider credential to sign in with, and whether a new account may be made for it.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.firebase.auth.AuthCredential;

public final class VerifyAssertionRequest extends AbstractSafeParcelable {
    public final AuthCredential credential;
    public final String tenantId;
    public boolean autoCreate = true;

    public VerifyAssertionRequest(AuthCredential credential, String tenantId) {
        this.credential = credential;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(credential, flags);
        dest.writeString(tenantId);
        dest.writeBoolean(autoCreate);
    }
}
