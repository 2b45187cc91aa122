package auth.internal.operations;

import android.os.RemoteException;

import d.k.b.b.e.m.l.o;
import d.k.b.b.o.k;

public final class PhoneLinkCallback implements o {

    public final PhoneLinkRequest owner;

    public PhoneLinkCallback(PhoneLinkRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object client, Object taskSource) throws RemoteException {
        PhoneLinkRequest owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        k source = (k) taskSource;

        // The holder wraps this task source, so the service's later reply completes the caller's
        // task; it must exist before the service call below.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // useCopy selects the service method that takes the request's g field instead of the whole
        // request.
        if (owner.useCopy) {
            provider.getService()
                    .b4(owner.request.g, owner.callbacks);
        } else {
            provider.getService()
                    .A8(owner.request, owner.callbacks);
        }
    }
}
