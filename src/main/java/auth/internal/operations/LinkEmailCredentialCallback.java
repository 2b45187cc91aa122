package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.api.internal.SignInWithEmailLinkRequest;

public final class LinkEmailCredentialCallback implements RemoteCall {

    public final LinkEmailCredentialTask owner;

    public LinkEmailCredentialCallback(LinkEmailCredentialTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        LinkEmailCredentialTask owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;

        owner.responseHolder = new ResponseHolder<>(owner, source);

        // Bind the credential to the current user before sending it
        EmailAuthCredential credential = owner.emailCredential;
        // This writes to the caller's credential object itself, so it stays bound to this user
        // afterwards.
        credential.idToken = owner.user.idToken;
        credential.forLinking = true;
        SignInWithEmailLinkRequest request = new SignInWithEmailLinkRequest(credential);

        // useLegacyCalls sends the built request's credential to the legacy call; otherwise the full
        // request goes.
        if (owner.useLegacyCalls) {
            provider.getService()
                    .signInWithCredentialLegacy(request.credential, owner.callbacks);
        } else {
            provider.getService()
                    .reauthenticateEmailLink(request, owner.callbacks);
        }
    }
}
