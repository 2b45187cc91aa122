// Stand-in for Firebase Auth's provider profile of an account (firebase-auth-api internals): one
// sign-in provider the account is linked to.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ProviderUserInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProviderUserInfo> CREATOR = new Parcelable.Creator<ProviderUserInfo>() {
        @Override
        public ProviderUserInfo createFromParcel(Parcel in) {
            return new ProviderUserInfo(in.readString(), in.readString(), in.readString());
        }

        @Override
        public ProviderUserInfo[] newArray(int size) {
            return new ProviderUserInfo[size];
        }
    };
    public final String providerId;
    public final String rawId;
    public final String email;

    public ProviderUserInfo(String providerId, String rawId, String email) {
        this.providerId = providerId;
        this.rawId = rawId;
        this.email = email;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerId);
        dest.writeString(rawId);
        dest.writeString(email);
    }
}
