// Stand-in for Firebase Auth's create-user request (firebase-auth-api internals): the email,
// password and tenant of a new email-and-password account.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CreateUserRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CreateUserRequest> CREATOR = new Parcelable.Creator<CreateUserRequest>() {
        @Override
        public CreateUserRequest createFromParcel(Parcel in) {
            return new CreateUserRequest(in.readString(), in.readString(), in.readString());
        }

        @Override
        public CreateUserRequest[] newArray(int size) {
            return new CreateUserRequest[size];
        }
    };
    public final String email;
    public final String password;
    public final String tenantId;

    public CreateUserRequest(String email, String password, String tenantId) {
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
