package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call of ReauthenticateEmailLinkTask. The service answers through owner.callbacks, which
 * complete the holder set here.
 */
public final class EmailLinkReauthCallback implements RemoteCall {

    public final ReauthenticateEmailLinkTask owner;

    public EmailLinkReauthCallback(ReauthenticateEmailLinkTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        ReauthenticateEmailLinkTask owner = this.owner;
        // These casts throw ClassCastException unless a ServiceProvider and a TaskCompletionSource
        // are passed in.
        ServiceProvider provider = (ServiceProvider) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;

        // The holder wraps this task source, so the service's later reply completes the caller's
        // task; it must exist before the service call below.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // useLegacyCalls picks the service method that takes the request's credential instead of the whole
        // request.
        if (owner.useLegacyCalls) {
            provider.getService()
                    .signInWithCredentialLegacy(owner.request.credential, owner.callbacks);
        } else {
            provider.getService()
                    .reauthenticateEmailLink(owner.request, owner.callbacks);
        }
    }
}
