package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.api.internal.LinkWithCredentialRequest;

public final class LinkCredentialCallback implements RemoteCall {

    public final LinkCredentialTask owner;

    public LinkCredentialCallback(LinkCredentialTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        LinkCredentialTask owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;

        // Assigned before the call so the reply from the service has a holder to complete.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // Both branches pass the current user's token; without useLegacyCalls it goes into a link request
        // together with the request.
        if (owner.useLegacyCalls) {
            provider.getService()
                    .linkWithAssertionLegacy(owner.user.idToken, owner.request, owner.callbacks);
        } else {
            provider.getService()
                    .linkWithAssertion(new LinkWithCredentialRequest(owner.user.idToken, owner.request), owner.callbacks);
        }
    }
}
