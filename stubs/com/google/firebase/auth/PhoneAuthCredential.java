// Stand-in for Firebase Auth's PhoneAuthCredential (com.google.firebase.auth): a phone credential,
// and whether signing in with it may make a new account.
package com.google.firebase.auth;

import android.os.Parcel;

public final class PhoneAuthCredential extends AuthCredential {
    public boolean autoCreate = true;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBoolean(autoCreate);
    }
}
