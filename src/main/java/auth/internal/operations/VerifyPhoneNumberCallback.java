package auth.internal.operations;

import android.os.RemoteException;

import d.k.b.b.e.m.l.o;
import d.k.b.b.o.k;

public final class VerifyPhoneNumberCallback implements o {

    public final VerifyPhoneNumberTask owner;

    public VerifyPhoneNumberCallback(VerifyPhoneNumberTask owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object client, Object taskSource) throws RemoteException {
        VerifyPhoneNumberTask owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        k source = (k) taskSource;

        // The holder is set before the call so the service reply can complete the caller's task.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // useCopy passes the delegate's g field to U2; otherwise the delegate itself goes to C3.
        if (owner.useCopy) {
            provider.getService()
                    .U2(owner.delegate.g, owner.callbacks);
        } else {
            provider.getService()
                    .C3(owner.delegate, owner.callbacks);
        }
    }
}
