package auth.internal.operations;

import android.os.RemoteException;

import d.k.b.b.e.m.l.o;
import d.k.b.b.i.i.h1;
import d.k.b.b.o.k;

public final class UpdateProfileCallback implements o {

    public final UpdateProfileTask owner;

    public UpdateProfileCallback(UpdateProfileTask owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object client, Object taskSource) throws RemoteException {
        UpdateProfileTask owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        k source = (k) taskSource;

        // The holder is set before the call so the service reply can complete the caller's task.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // Argument order differs by branch: G1 takes p0 first, while h1 takes the request first.
        if (owner.useCopy) {
            provider.getService()
                    .G1(owner.user.p0(), owner.request, owner.callbacks);
        } else {
            provider.getService()
                    .e8(new h1(owner.request,
                            owner.user.p0()), owner.callbacks);
        }
    }
}
