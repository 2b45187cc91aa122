// Stand-in for Firebase Auth's email-and-password sign-in request (firebase-auth-api
// internals): the email, password and tenant the auth service signs in with.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInWithEmailPasswordRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInWithEmailPasswordRequest> CREATOR = new Parcelable.Creator<SignInWithEmailPasswordRequest>() {
        @Override
        public SignInWithEmailPasswordRequest createFromParcel(Parcel in) {
            return new SignInWithEmailPasswordRequest(in.readString(), in.readString(), in.readString());
        }

        @Override
        public SignInWithEmailPasswordRequest[] newArray(int size) {
            return new SignInWithEmailPasswordRequest[size];
        }
    };
    public final String email;
    public final String password;
    public final String tenantId;

    public SignInWithEmailPasswordRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(tenantId);
    }
}
