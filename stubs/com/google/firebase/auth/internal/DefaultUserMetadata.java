// Stand-in for Firebase Auth's UserMetadata implementation (com.google.firebase.auth.internal):
// when the user last signed in and when the account was made.
package com.google.firebase.auth.internal;

public final class DefaultUserMetadata {
    public final long lastSignInTimestamp;
    public final long creationTimestamp;

    public DefaultUserMetadata(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }
}
