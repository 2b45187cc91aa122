// Part of the Firebase stand-ins in stubs/: runs a stand-in's work at once and hands its result
// on as a real gms Task, completed on the main looper as Firebase completes its tasks.
package com.google.firebase.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class MainTasks {
    private MainTasks() {
    }

    public static <T> Task<T> run(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        T result = null;
        Exception error = null;
        try {
            // Runs here on the caller's thread, before returning.
            result = work.call();
        } catch (Exception e) {
            error = e;
        }
        T value = result;
        Exception failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure == null) source.setResult(value);
            else source.setException(failure);
        });
        return source.getTask();
    }
}
