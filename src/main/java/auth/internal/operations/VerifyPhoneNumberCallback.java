package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class VerifyPhoneNumberCallback implements RemoteCall {

    public final VerifyPhoneNumberTask owner;

    public VerifyPhoneNumberCallback(VerifyPhoneNumberTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        VerifyPhoneNumberTask owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;

        // The holder is set before the call so the service reply can complete the caller's task.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // useLegacyCalls passes the delegate's request to the legacy call; otherwise the delegate itself goes.
        if (owner.useLegacyCalls) {
            provider.getService()
                    .sendVerificationCodeLegacy(owner.delegate.request, owner.callbacks);
        } else {
            provider.getService()
                    .sendVerificationCode(owner.delegate, owner.callbacks);
        }
    }
}
