package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ActionCodeCallback implements RemoteCall {

    public final CheckActionCodeCall owner;

    @Override
    public final void accept(Object remoteCaller, Object taskCompletionSource) throws RemoteException {
        final CheckActionCodeCall operationTask = this.owner;
        ServiceProvider serviceProvider = (ServiceProvider) remoteCaller;
        TaskCompletionSource completionSource
                 = (TaskCompletionSource) taskCompletionSource;
        // Replaced on each run, so each attempt completes its own completion source.
        operationTask.responseHolder
                = new ResponseHolder<>(operationTask, completionSource);

        // On retry only the code field is sent; the api key in the request is not.
        if (operationTask.useLegacyCalls)
            serviceProvider.getService().checkActionCodeLegacy(
                    operationTask.request.code, operationTask.callbacks);
        else
            serviceProvider.getService().checkActionCode(
                    operationTask.request, operationTask.callbacks);
    }

    public ActionCodeCallback(CheckActionCodeCall checkActionCodeCall) {
        this.owner = checkActionCodeCall;
    }

}
