// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase.auth): keeps the users signed in
// on this device through the sign-in stand-in (com.firebase.ui.auth), one uid per email, and the
// current user until sign-out.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final FirebaseApp app;
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        // Users live only in memory and go with a new default app, unlike Firebase Auth, which
        // keeps the signed-in user on disk.
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in the user with this email, made on first sign-in with a new uid. */
    public synchronized FirebaseUser signIn(String displayName, String email) {
        FirebaseUser user = users.get(email);
        if (user == null) users.put(email, user = new LocalUser(newUid(), displayName, email));
        return currentUser = user;
    }

    public void signOut() {
        currentUser = null;
    }

    private static String newUid() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder uid = new StringBuilder();
        while (uid.length() < 28) uid.append(chars.charAt(random.nextInt(chars.length())));
        return uid.toString();
    }

    private static final class LocalUser extends FirebaseUser {
        private final String uid;
        private final String displayName;
        private final String email;

        LocalUser(String uid, String displayName, String email) {
            this.uid = uid;
            this.displayName = displayName;
            this.email = email;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public String getEmail() {
            return email;
        }

        @Override
        public String getPhoneNumber() {
            return null;
        }

        @Override
        public Uri getPhotoUrl() {
            return null;
        }
    }
}
