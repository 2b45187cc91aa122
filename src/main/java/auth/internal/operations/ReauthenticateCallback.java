package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReauthenticateCallback implements RemoteCall {

    public final ReauthenticateTask owner;

    public ReauthenticateCallback(ReauthenticateTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        ReauthenticateTask owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;

        // The holder is set before the call so the service reply can complete the caller's task.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // useLegacyCalls sends the delegate's request to the legacy call; otherwise the whole delegate goes.
        if (owner.useLegacyCalls) {
            provider.getService()
                    .signInWithAssertionLegacy(owner.signInDelegate.request, owner.callbacks);
        } else {
            provider.getService()
                    .signInWithAssertion(owner.signInDelegate, owner.callbacks);
        }
    }
}
