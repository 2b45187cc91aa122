// Stand-in for Firebase Auth's internal user-update callback (com.google.firebase.auth.internal):
// what FirebaseAuth hands an auth operation to be told of the user it signed in or changed, with
// the user's new token.
package com.google.firebase.auth.internal;

public interface UserUpdateCallback {
    void onUserUpdated(String token, DefaultFirebaseUser user);
}
