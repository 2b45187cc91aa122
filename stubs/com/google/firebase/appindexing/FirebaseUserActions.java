// Stand-in for Firebase App Indexing's FirebaseUserActions (com.google.firebase.appindexing):
// keeps the user actions that have started and not yet ended.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.firebase.internal.MainTasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUserActions {
    private static final FirebaseUserActions instance = new FirebaseUserActions();
    private final List<Action> started = new ArrayList<>();

    public static FirebaseUserActions getInstance() {
        return instance;
    }

    public Task<Void> start(Action action) {
        return MainTasks.run(() -> {
            synchronized (started) {
                started.add(action);
            }
            return null;
        });
    }

    public Task<Void> end(Action action) {
        return MainTasks.run(() -> {
            synchronized (started) {
                if (!started.remove(action)) throw new IllegalStateException("Action was not started");
            }
            return null;
        });
    }
}
