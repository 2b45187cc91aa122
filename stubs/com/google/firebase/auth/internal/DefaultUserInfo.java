// Stand-in for Firebase Auth's UserInfo implementation (com.google.firebase.auth.internal): the
// user as one sign-in provider knows it; the "firebase" one also holds the account's phone number,
// display name and photo.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.api.internal.AccountInfo;
import com.google.firebase.auth.api.internal.ProviderUserInfo;

public final class DefaultUserInfo {
    public final String uid;
    public final String providerId;
    public final String email;
    public String phoneNumber;
    public String displayName;
    public String photoUrl;

    public DefaultUserInfo(AccountInfo account, String providerId) {
        this.uid = account.localId;
        this.providerId = providerId;
        this.email = account.email;
        this.phoneNumber = account.phoneNumber;
        this.displayName = account.displayName;
        this.photoUrl = account.photoUrl;
    }

    public DefaultUserInfo(ProviderUserInfo profile) {
        this.uid = profile.rawId;
        this.providerId = profile.providerId;
        this.email = profile.email;
    }
}
