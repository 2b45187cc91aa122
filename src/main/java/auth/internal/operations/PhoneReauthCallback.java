package auth.internal.operations;

import android.os.RemoteException;

import d.k.b.b.e.m.l.o;
import d.k.b.b.o.k;

public final class PhoneReauthCallback implements o {

    public final PhoneReauthRequest owner;

    public PhoneReauthCallback(PhoneReauthRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object client, Object taskSource) throws RemoteException {
        PhoneReauthRequest owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        k source = (k) taskSource;

        // The holder must be assigned before the service call, since the reply is delivered
        // through it.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // With useCopy the request's g field is sent to d6; otherwise the full request goes to o4.
        if (owner.useCopy) {
            provider.getService()
                    .d6(owner.request.g, owner.callbacks);
        } else {
            provider.getService()
                    .o4(owner.request, owner.callbacks);
        }
    }
}
