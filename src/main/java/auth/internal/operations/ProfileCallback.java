package auth.internal.operations;

import android.os.RemoteException;

public final class ProfileCallback implements d.k.b.b.e.m.l.o {

    public final SetUiVersionCall owner;

    @Override
    public final void a(Object remoteCaller, Object taskCompletionSource) throws RemoteException {
        final SetUiVersionCall operationTask = this.owner;
        ServiceProvider serviceProvider = (ServiceProvider) remoteCaller;
        d.k.b.b.o.k completionSource
                = (d.k.b.b.o.k) taskCompletionSource;
        // A new holder per run keeps each attempt bound to its own completion source.
        operationTask.responseHolder
                = new ResponseHolder<>(operationTask, completionSource);

        // On retry only the version string is sent to the legacy method, not the request object.
        if (operationTask.retrying)
            serviceProvider.getService().setFirebaseUiVersionLegacy(
                    operationTask.request.g, operationTask.callbacks);
        else
            serviceProvider.getService().setFirebaseUiVersion(
                    operationTask.request, operationTask.callbacks);
    }

    public ProfileCallback(SetUiVersionCall setUiVersionCall) {
        this.owner = setUiVersionCall;
    }

}
