// Stand-in for Firebase Auth's AuthResult implementation (com.google.firebase.auth.internal): the
// user a sign-in gave.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public final class DefaultAuthResult implements AuthResult {
    public final DefaultFirebaseUser user;

    public DefaultAuthResult(DefaultFirebaseUser user) {
        this.user = user;
    }

    @Override
    public FirebaseUser getUser() {
        return user;
    }
}
