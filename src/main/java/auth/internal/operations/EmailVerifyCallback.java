package auth.internal.operations;

import android.os.RemoteException;

public final class EmailVerifyCallback implements d.k.b.b.e.m.l.o {
    public final SendEmailVerificationCall owner;

    public EmailVerifyCallback(SendEmailVerificationCall owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object remoteCaller, Object taskCompletionSource) throws RemoteException {
        final SendEmailVerificationCall operationTask = owner;
        ServiceProvider serviceProvider = (ServiceProvider) remoteCaller;
        d.k.b.b.o.k completionSource
                = (d.k.b.b.o.k) taskCompletionSource;
        // A new holder is made on every run, so a retry does not reuse the earlier completion
        // source.
        operationTask.responseHolder
                = new ResponseHolder<>(operationTask, completionSource);


        // The retry path sends only the email and settings fields of the request.
        if (operationTask.retrying)
            serviceProvider.getService().sendActionCodeEmailLegacy(
                    operationTask.request.g, operationTask.request.h, operationTask.callbacks);
        else

            serviceProvider.getService().sendActionCodeEmail(
                    operationTask.request, operationTask.callbacks);

    }


}
