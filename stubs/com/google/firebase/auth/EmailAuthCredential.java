// Stand-in for Firebase Auth's EmailAuthCredential (com.google.firebase.auth): an email with its
// password, or with a code the auth service sent to it (an email link); bound to a signed-in
// user's token when it is to be linked to that user.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmailAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new Parcelable.Creator<EmailAuthCredential>() {
        @Override
        public EmailAuthCredential createFromParcel(Parcel in) {
            EmailAuthCredential credential = new EmailAuthCredential(in.readString(), in.readString(), in.readString());
            credential.idToken = in.readString();
            credential.forLinking = in.readBoolean();
            return credential;
        }

        @Override
        public EmailAuthCredential[] newArray(int size) {
            return new EmailAuthCredential[size];
        }
    };
    public final String email;
    public final String password;
    public final String code;
    public String idToken;
    public boolean forLinking;

    public EmailAuthCredential(String email, String password, String code) {
        this.email = email;
        this.password = password;
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(code);
        dest.writeString(idToken);
        dest.writeBoolean(forLinking);
    }
}
