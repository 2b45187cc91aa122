package auth.internal.operations;

import android.os.RemoteException;

import d.k.b.b.e.m.l.o;
import d.k.b.b.i.i.l0;
import d.k.b.b.o.k;

public final class LinkCredentialCallback implements o {

    public final LinkCredentialTask owner;

    public LinkCredentialCallback(LinkCredentialTask owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object client, Object taskSource) throws RemoteException {
        LinkCredentialTask owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        k source = (k) taskSource;

        // Assigned before the call so the reply from the service has a holder to complete.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // Both branches pass the current user's p0 value; without useCopy it is packed into an l0
        // together with the request.
        if (owner.useCopy) {
            provider.getService()
                    .R3(owner.user.p0(), owner.request, owner.callbacks);
        } else {
            provider.getService()
                    .e3(new l0(owner.user.p0(), owner.request), owner.callbacks);
        }
    }
}
