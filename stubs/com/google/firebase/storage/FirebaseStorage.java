// Stand-in for Cloud Storage for Firebase's FirebaseStorage (com.google.firebase.storage): keeps
// the uploaded files of the app under its files dir.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final FirebaseApp app;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseStorage(app);
        return instance;
    }

    public StorageReference getReference() {
        // Stays on the device; nothing is uploaded.
        return new StorageReference(new File(app.getApplicationContext().getFilesDir(), "storage"), app);
    }
}
