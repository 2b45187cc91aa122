// Stand-in for Firebase Auth's verify-assertion request (firebase-auth-api internals): a
// provider credential (of any kind, so its class is sent with it) to sign in with, and whether a
// new account may be made for it.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.firebase.auth.AuthCredential;

public final class VerifyAssertionRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VerifyAssertionRequest> CREATOR = new Parcelable.Creator<VerifyAssertionRequest>() {
        @Override
        public VerifyAssertionRequest createFromParcel(Parcel in) {
            VerifyAssertionRequest request = new VerifyAssertionRequest(
                    in.readParcelable(AuthCredential.class.getClassLoader(), AuthCredential.class), in.readString());
            request.autoCreate = in.readBoolean();
            return request;
        }

        @Override
        public VerifyAssertionRequest[] newArray(int size) {
            return new VerifyAssertionRequest[size];
        }
    };
    public final AuthCredential credential;
    public final String tenantId;
    public boolean autoCreate = true;

    public VerifyAssertionRequest(AuthCredential credential, String tenantId) {
        this.credential = credential;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(credential, flags);
        dest.writeString(tenantId);
        dest.writeBoolean(autoCreate);
    }
}
