// Stand-in for Firebase Auth's FirebaseUser implementation (com.google.firebase.auth.internal): a
// user built from the account the auth service answered with; its first user info is the
// "firebase" one.
package com.google.firebase.auth.internal;

import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;

import java.util.List;

public final class DefaultFirebaseUser extends FirebaseUser {
    public final FirebaseApp app;
    public final List<DefaultUserInfo> userInfos;
    public DefaultUserMetadata metadata;
    public String tenantId;
    public boolean newUser;
    public List<String> multiFactorInfo;
    public String idToken;

    public DefaultFirebaseUser(FirebaseApp app, List<DefaultUserInfo> userInfos) {
        this.app = app;
        this.userInfos = userInfos;
    }

    public void setMultiFactorInfo(List<String> multiFactorInfo) {
        this.multiFactorInfo = multiFactorInfo;
    }

    @Override
    public String getUid() {
        return userInfos.get(0).uid;
    }

    @Override
    public String getDisplayName() {
        return userInfos.get(0).displayName;
    }

    @Override
    public String getEmail() {
        return userInfos.get(0).email;
    }

    @Override
    public String getPhoneNumber() {
        return userInfos.get(0).phoneNumber;
    }

    @Override
    public Uri getPhotoUrl() {
        String photoUrl = userInfos.get(0).photoUrl;
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
