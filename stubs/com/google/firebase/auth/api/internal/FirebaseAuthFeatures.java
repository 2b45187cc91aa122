// Stand-in for the Play services features of Firebase Auth (firebase-auth-api internals): the
// feature a client asks of the auth service for its request-object calls.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.Feature;

public final class FirebaseAuthFeatures {
    public static final Feature AUTH_API = new Feature("firebase_auth_api", 1L);
}
