package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call of SetUiVersionCall; owner is fixed at construction.
 */
public final class SetUiVersionCallback implements RemoteCall {

    public final SetUiVersionCall owner;

    @Override
    public final void accept(Object remoteCaller, Object taskCompletionSource) throws RemoteException {
        final SetUiVersionCall operationTask = this.owner;
        ServiceProvider serviceProvider = (ServiceProvider) remoteCaller;
        TaskCompletionSource completionSource
                = (TaskCompletionSource) taskCompletionSource;
        // A new holder per run keeps each attempt bound to its own completion source.
        operationTask.responseHolder
                = new ResponseHolder<>(operationTask, completionSource);

        // On retry only the version string is sent to the legacy method, not the request object.
        if (operationTask.useLegacyCalls)
            serviceProvider.getService().setFirebaseUiVersionLegacy(
                    operationTask.request.version, operationTask.callbacks);
        else
            serviceProvider.getService().setFirebaseUiVersion(
                    operationTask.request, operationTask.callbacks);
    }

    /**
     * Stores the call whose request and callbacks accept() uses.
     */
    public SetUiVersionCallback(SetUiVersionCall setUiVersionCall) {
        this.owner = setUiVersionCall;
    }

}
