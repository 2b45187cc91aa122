// Stand-in for Firebase App Indexing's FirebaseAppIndex (com.google.firebase.appindexing): keeps
// the app's index on the device, one entry per url.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.firebase.internal.MainTasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAppIndex {
    private static final FirebaseAppIndex instance = new FirebaseAppIndex();
    private final Map<String, Indexable> index = new HashMap<>();

    public static FirebaseAppIndex getInstance() {
        return instance;
    }

    public Task<Void> update(Indexable... indexables) {
        return MainTasks.run(() -> {
            synchronized (index) {
                for (Indexable indexable : indexables) {
                    if (indexable.getUrl() == null) throw new IllegalArgumentException("Indexable has no url");
                    index.put(indexable.getUrl(), indexable);
                }
            }
            return null;
        });
    }
}
