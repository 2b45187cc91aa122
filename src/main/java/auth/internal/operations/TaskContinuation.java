package auth.internal.operations;

import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * A simple continuation used to wrap calls allowing for calls that failed to be retried.
 */
public final class TaskContinuation implements Continuation {

    public final AuthTask authTask;
    public final UserLoader owner;

    public TaskContinuation(UserLoader owner, AuthTask authTask) {
        this.authTask = authTask;
        this.owner = owner;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // Only a failure of that exception type leads to a retry; any other outcome is passed
        // through as is.
        if (task.getException() instanceof UnsupportedApiCallException) {
             // run the call again, this time through the service's legacy methods
            AuthOperationTask authOperationTask = (AuthOperationTask) authTask;
            // Set before rerunning so the call's createApiCall and callback choose the legacy
            // path.
            authOperationTask.useLegacyCalls = true;
            return owner.runTask(authOperationTask);
        } else {
            return task;
        }
    }

}
