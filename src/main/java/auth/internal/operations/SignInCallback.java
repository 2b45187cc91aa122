package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call of SignInAnonymouslyCall. It has no legacy path and always sends the request object.
 */
public final class SignInCallback implements RemoteCall {

    public final SignInAnonymouslyCall owner;

    public SignInCallback(SignInAnonymouslyCall owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object remoteCaller, Object taskCompletionSource) throws RemoteException {
        // A new holder per run keeps each attempt bound to its own completion source.
        owner.responseHolder = new ResponseHolder<>(owner, (TaskCompletionSource) taskCompletionSource);
        ((ServiceProvider) remoteCaller).getService().signInAnonymously(owner.request, owner.callbacks);
    }
}
