package auth.internal.operations;

import android.os.RemoteException;

import d.k.b.b.e.m.l.o;
import d.k.b.b.o.k;

public final class ReauthenticateCallback implements o {

    public final ReauthenticateTask owner;

    public ReauthenticateCallback(ReauthenticateTask owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object client, Object taskSource) throws RemoteException {
        ReauthenticateTask owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        k source = (k) taskSource;

        // The holder is set before the call so the service reply can complete the caller's task.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // useCopy sends the delegate's g field to v8; otherwise the whole delegate goes to H2.
        if (owner.useCopy) {
            provider.getService()
                    .v8(owner.signInDelegate.g, owner.callbacks);
        } else {
            provider.getService()
                    .H2(owner.signInDelegate, owner.callbacks);
        }
    }
}
