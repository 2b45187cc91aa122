// Stand-in for Firebase Auth's anonymous sign-in request (firebase-auth-api internals): the tenant
// a new anonymous account is made in.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInAnonymouslyRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInAnonymouslyRequest> CREATOR = new Parcelable.Creator<SignInAnonymouslyRequest>() {
        @Override
        public SignInAnonymouslyRequest createFromParcel(Parcel in) {
            return new SignInAnonymouslyRequest(in.readString());
        }

        @Override
        public SignInAnonymouslyRequest[] newArray(int size) {
            return new SignInAnonymouslyRequest[size];
        }
    };
    public final String tenantId;

    public SignInAnonymouslyRequest(String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tenantId);
    }
}
