// Stand-in for Cloud Storage for Firebase's StorageReference (com.google.firebase.storage): a
// path under the app's files dir; putFile copies the picked file there and downloadUrl gives its
// file:// Uri.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.internal.MainTasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final File file;
    private final FirebaseApp app;

    StorageReference(File file, FirebaseApp app) {
        this.file = file;
        this.app = app;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(new File(file, pathString), app);
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(MainTasks.run(() -> {
            file.getParentFile().mkdirs();
            try (InputStream in = app.getApplicationContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) throw new FileNotFoundException(uri.toString());
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return new UploadTask.TaskSnapshot();
        }));
    }

    public Task<Uri> getDownloadUrl() {
        return MainTasks.run(() -> {
            if (!file.isFile()) throw new FileNotFoundException("Object does not exist at location: " + file);
            return Uri.fromFile(file);
        });
    }
}
