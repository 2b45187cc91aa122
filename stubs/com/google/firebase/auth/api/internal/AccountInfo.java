// Stand-in for Firebase Auth's account record (firebase-auth-api internals): the account the auth
// service answers a sign-in with (its email, phone number, display name and photo), and the
// user's id token.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class AccountInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            AccountInfo account = new AccountInfo(in.readString(), in.readString(), in.readLong());
            account.providerUserInfo = in.createTypedArrayList(ProviderUserInfo.CREATOR);
            account.lastSignInAt = in.readLong();
            account.tenantId = in.readString();
            account.newUser = in.readBoolean();
            account.mfaInfo = in.createStringArrayList();
            account.idToken = in.readString();
            account.phoneNumber = in.readString();
            account.displayName = in.readString();
            account.photoUrl = in.readString();
            return account;
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
    public final String localId;
    public String email;
    public final long createdAt;
    public List<ProviderUserInfo> providerUserInfo = new ArrayList<>();
    public long lastSignInAt;
    public String tenantId;
    public boolean newUser;
    public List<String> mfaInfo = new ArrayList<>();
    public String idToken;
    public String phoneNumber;
    public String displayName;
    public String photoUrl;

    public AccountInfo(String localId, String email, long createdAt) {
        this.localId = localId;
        this.email = email;
        this.createdAt = createdAt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localId);
        dest.writeString(email);
        dest.writeLong(createdAt);
        dest.writeTypedList(providerUserInfo);
        dest.writeLong(lastSignInAt);
        dest.writeString(tenantId);
        dest.writeBoolean(newUser);
        dest.writeStringList(mfaInfo);
        dest.writeString(idToken);
        dest.writeString(phoneNumber);
        dest.writeString(displayName);
        dest.writeString(photoUrl);
    }
}
