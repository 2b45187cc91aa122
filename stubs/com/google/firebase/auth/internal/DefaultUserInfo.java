// Stand-in for Firebase Auth's UserInfo implementation (com.google.firebase.auth.internal): the
// user as one sign-in provider knows it.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.api.internal.AccountInfo;
import com.google.firebase.auth.api.internal.ProviderUserInfo;

public final class DefaultUserInfo {
    public final String uid;
    public final String providerId;
    public final String email;

    public DefaultUserInfo(AccountInfo account, String providerId) {
        this.uid = account.localId;
        this.providerId = providerId;
        this.email = account.email;
    }

    public DefaultUserInfo(ProviderUserInfo profile) {
        this.uid = profile.rawId;
        this.providerId = profile.providerId;
        this.email = profile.email;
    }
}
