// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase.auth): the signed-in user's
// profile, as the app reads it.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.Nullable;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract String getPhoneNumber();

    @Nullable
    public abstract Uri getPhotoUrl();
}
