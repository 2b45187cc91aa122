package auth.internal.operations;

import android.os.RemoteException;

import d.k.b.b.e.m.l.o;
import d.k.b.b.i.i.c1;
import d.k.b.b.o.k;
import d.k.d.r.f;

public final class LinkEmailCredentialCallback implements o {

    public final LinkEmailCredentialTask owner;

    public LinkEmailCredentialCallback(LinkEmailCredentialTask owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object client, Object taskSource) throws RemoteException {
        LinkEmailCredentialTask owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        k source = (k) taskSource;

        owner.responseHolder = new ResponseHolder<>(owner, source);

        // Bind the credential to the current user before sending it
        f credential = owner.emailCredential;
        // This writes to the caller's credential object itself, so it stays bound to this user
        // afterwards.
        credential.j = owner.user.p0();
        credential.k = true;
        c1 request = new c1(credential);

        // useCopy sends the built request's g field to b4; otherwise the full request goes to A8.
        if (owner.useCopy) {
            provider.getService()
                    .b4(request.g, owner.callbacks);
        } else {
            provider.getService()
                    .A8(request, owner.callbacks);
        }
    }
}
