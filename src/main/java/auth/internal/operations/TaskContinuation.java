package auth.internal.operations;

/**
 * A simple continuation used to wrap calls allowing for calls that failed to be retried.
 */
public final class TaskContinuation implements d.k.b.b.o.b {

    public final AuthTask authTask;
    public final UserLoader owner;

    public TaskContinuation(UserLoader owner, AuthTask authTask) {
        this.authTask = authTask;
        this.owner = owner;
    }

    @Override
    public final Object a(d.k.b.b.o.j task) throws Exception {
        // Only a failure of that exception type leads to a retry; any other outcome is passed
        // through as is.
        if (task.l() instanceof d.k.b.b.e.m.k) {
             // run the call again, this time through the service's legacy methods
            AuthOperationTask authOperationTask = (AuthOperationTask) authTask;
            // Set before rerunning so the call's createApiCall and callback choose the legacy
            // path.
            authOperationTask.retrying = true;
            return owner.runTask(authOperationTask);
        } else {
            return task;
        }
    }

}
