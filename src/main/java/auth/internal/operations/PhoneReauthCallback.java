package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PhoneReauthCallback implements RemoteCall {

    public final ReauthenticatePhoneTask owner;

    public PhoneReauthCallback(ReauthenticatePhoneTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        ReauthenticatePhoneTask owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;

        // The holder must be assigned before the service call, since the reply is delivered
        // through it.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // With useLegacyCalls the request's credential is sent to the legacy call; otherwise the full request.
        if (owner.useLegacyCalls) {
            provider.getService()
                    .reauthenticateWithCredentialLegacy(owner.request.credential, owner.callbacks);
        } else {
            provider.getService()
                    .reauthenticateWithPhoneCredential(owner.request, owner.callbacks);
        }
    }
}
