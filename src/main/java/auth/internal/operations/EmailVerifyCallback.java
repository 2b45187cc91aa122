package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class EmailVerifyCallback implements RemoteCall {
    public final SendEmailVerificationCall owner;

    public EmailVerifyCallback(SendEmailVerificationCall owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object remoteCaller, Object taskCompletionSource) throws RemoteException {
        final SendEmailVerificationCall operationTask = owner;
        ServiceProvider serviceProvider = (ServiceProvider) remoteCaller;
        TaskCompletionSource completionSource
                = (TaskCompletionSource) taskCompletionSource;
        // A new holder is made on every run, so a retry does not reuse the earlier completion
        // source.
        operationTask.responseHolder
                = new ResponseHolder<>(operationTask, completionSource);


        // The retry path sends only the email and settings fields of the request.
        if (operationTask.useLegacyCalls)
            serviceProvider.getService().sendActionCodeEmailLegacy(
                    operationTask.request.email, operationTask.request.settings, operationTask.callbacks);
        else

            serviceProvider.getService().sendActionCodeEmail(
                    operationTask.request, operationTask.callbacks);

    }


}
