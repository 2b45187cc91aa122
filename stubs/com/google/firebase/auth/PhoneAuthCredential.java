// Stand-in for Firebase Auth's PhoneAuthCredential (com.google.firebase.auth): a phone number and
// the code the auth service sent to it, and whether signing in with it may make a new account.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class PhoneAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = new Parcelable.Creator<PhoneAuthCredential>() {
        @Override
        public PhoneAuthCredential createFromParcel(Parcel in) {
            PhoneAuthCredential credential = new PhoneAuthCredential(in.readString(), in.readString());
            credential.autoCreate = in.readBoolean();
            return credential;
        }

        @Override
        public PhoneAuthCredential[] newArray(int size) {
            return new PhoneAuthCredential[size];
        }
    };
    public final String phoneNumber;
    public final String code;
    public boolean autoCreate = true;

    public PhoneAuthCredential(String phoneNumber, String code) {
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(code);
        dest.writeBoolean(autoCreate);
    }
}
