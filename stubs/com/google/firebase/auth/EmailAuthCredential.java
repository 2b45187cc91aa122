// Stand-in for Firebase Auth's EmailAuthCredential (com.google.firebase.auth): an email credential;
// bound to a signed-in user's token when it is to be linked to that user.
package com.google.firebase.auth;

import android.os.Parcel;

public final class EmailAuthCredential extends AuthCredential {
    public String idToken;
    public boolean forLinking;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idToken);
        dest.writeBoolean(forLinking);
    }
}
