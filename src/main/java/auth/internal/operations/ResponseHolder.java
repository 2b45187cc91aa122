package auth.internal.operations;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the caller's task of one run of an operation: with the result, or with the failure
 * status the service answered.
 */
public final class ResponseHolder<T> {

    public final TaskCompletionSource<T> source;

    /**
     * task is accepted but not stored.
     */
    public ResponseHolder(AuthOperationTask<T, ?> task, TaskCompletionSource<T> source) {
        this.source = source;
    }

    public final void complete(T result, Status status) {
        // A non-null status always wins: the result is dropped and the task fails with
        // ApiException.
        if (status == null) {
            source.setResult(result);
        } else {
            source.setException(new ApiException(status));
        }
    }
}
