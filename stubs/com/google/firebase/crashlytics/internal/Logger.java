// Stand-in for Firebase Crashlytics' internal Logger (com.google.firebase.crashlytics.internal):
// writes Crashlytics' debug lines to the Android log.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    public void d(String text) {
        // Always logs; Crashlytics' Logger first checks Log.isLoggable.
        Log.d("FirebaseCrashlytics", text);
    }
}
