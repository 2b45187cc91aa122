// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (com.google.firebase.crashlytics): keeps
// the collection switch and the user id that reports would carry; nothing is sent.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private boolean collectionEnabled;
    private String user = "";

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Held in memory only; Crashlytics keeps this setting across launches.
        collectionEnabled = enabled;
    }

    public void setUserId(String identifier) {
        user = identifier;
    }
}
