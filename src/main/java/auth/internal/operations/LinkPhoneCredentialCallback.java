package auth.internal.operations;

import android.os.RemoteException;

import d.k.b.b.e.m.l.o;
import d.k.b.b.i.i.n0;
import d.k.b.b.o.k;

public final class LinkPhoneCredentialCallback implements o {

    public final LinkPhoneCredentialTask owner;

    public LinkPhoneCredentialCallback(LinkPhoneCredentialTask owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object client, Object taskSource) throws RemoteException {
        LinkPhoneCredentialTask owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        k source = (k) taskSource;

        // The holder is set before the call so the service reply can complete the caller's task.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // Both branches pass the user's p0 value with the credential; without useCopy the two are
        // packed into an n0.
        if (owner.useCopy) {
            provider.getService()
                    .H7(owner.user.p0(), owner.credential, owner.callbacks);
        } else {
            provider.getService()
                    .E7(new n0(owner.user.p0(), owner.credential), owner.callbacks);
        }
    }
}
