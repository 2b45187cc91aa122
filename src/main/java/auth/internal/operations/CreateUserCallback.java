package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call of CreateUserCall. It binds the call's response holder to the caller's task, then
 * sends the request with the call's callbacks.
 */
public final class CreateUserCallback implements RemoteCall {

    public final CreateUserCall owner;

    public CreateUserCallback(CreateUserCall owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object remoteCaller, Object taskCompletionSource) throws RemoteException {
        ServiceProvider serviceProvider = (ServiceProvider) remoteCaller;
        // The holder must exist before the service call, since the callbacks complete it.
        owner.responseHolder = new ResponseHolder<>(owner, (TaskCompletionSource) taskCompletionSource);
        // On retry the request's fields go to the legacy method as plain strings.
        if (owner.useLegacyCalls)
            serviceProvider.getService().createUserLegacy(
                    owner.request.email, owner.request.password, owner.request.tenantId, owner.callbacks);
        else
            serviceProvider.getService().createUserWithEmailAndPassword(owner.request, owner.callbacks);
    }
}
