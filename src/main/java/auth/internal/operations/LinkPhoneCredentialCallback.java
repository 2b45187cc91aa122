package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.api.internal.LinkPhoneCredentialRequest;

public final class LinkPhoneCredentialCallback implements RemoteCall {

    public final LinkPhoneCredentialTask owner;

    public LinkPhoneCredentialCallback(LinkPhoneCredentialTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        LinkPhoneCredentialTask owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;

        // The holder is set before the call so the service reply can complete the caller's task.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // Both branches pass the user's token with the credential; without useLegacyCalls the two are
        // packed into a LinkPhoneCredentialRequest.
        if (owner.useLegacyCalls) {
            provider.getService()
                    .linkPhoneCredentialLegacy(owner.user.idToken, owner.credential, owner.callbacks);
        } else {
            provider.getService()
                    .linkPhoneCredential(new LinkPhoneCredentialRequest(owner.user.idToken, owner.credential), owner.callbacks);
        }
    }
}
