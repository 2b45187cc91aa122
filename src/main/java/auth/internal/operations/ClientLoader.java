package auth.internal.operations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Loads the auth API clients once and runs auth operations on them.
 */
public abstract class ClientLoader<O extends BaseApiOptions> {

    /** Starts loading the clients, or returns the load already started. */
    public abstract Future<ClientPair<O>> submitLoad();

    /** Runs the task's API call on the primary client, or on the secondary one when there is none. */
    public final <R> Task<R> runTask(AuthOperationTask<R, ?> task) {
        try {
            // Blocks the calling thread until the load completes.
            ClientPair<O> clients = submitLoad().get();
            // If both clients are null, this throws NullPointerException.
            return (clients.primary != null ? clients.primary : clients.secondary).doWrite(task.createApiCall());
        } catch (ExecutionException | InterruptedException exception) {
            // A failed load or an interrupted wait is returned as a failed task rather than
            // thrown.
            return Tasks.forException(exception);
        }
    }
}
