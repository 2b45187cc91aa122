package auth.internal.operations;

import android.os.RemoteException;

public final class ActionCodeCallback implements d.k.b.b.e.m.l.o {

    public final CheckActionCodeCall owner;

    @Override
    public final void a(Object remoteCaller, Object taskCompletionSource) throws RemoteException {
        final CheckActionCodeCall operationTask = this.owner;
        ServiceProvider serviceProvider = (ServiceProvider) remoteCaller;
        d.k.b.b.o.k completionSource
                 = (d.k.b.b.o.k) taskCompletionSource;
        // Replaced on each run, so each attempt completes its own completion source.
        operationTask.responseHolder
                = new ResponseHolder<>(operationTask, completionSource);

        // On retry only the code field is sent; the api key in the request is not.
        if (operationTask.retrying)
            serviceProvider.getService().checkActionCodeLegacy(
                    operationTask.request.g, operationTask.callbacks);
        else
            serviceProvider.getService().checkActionCode(
                    operationTask.request, operationTask.callbacks);
    }

    public ActionCodeCallback(CheckActionCodeCall checkActionCodeCall) {
        this.owner = checkActionCodeCall;
    }

}
