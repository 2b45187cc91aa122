package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.api.internal.UpdateProfileRequest;

public final class UpdateProfileCallback implements RemoteCall {

    public final UpdateProfileTask owner;

    public UpdateProfileCallback(UpdateProfileTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        UpdateProfileTask owner = this.owner;
        ServiceProvider provider = (ServiceProvider) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;

        // The holder is set before the call so the service reply can complete the caller's task.
        owner.responseHolder = new ResponseHolder<>(owner, source);

        // Argument order differs by branch: the legacy call takes the token first, while the request
        // takes the profile change first.
        if (owner.useLegacyCalls) {
            provider.getService()
                    .updateUserProfileLegacy(owner.user.idToken, owner.request, owner.callbacks);
        } else {
            provider.getService()
                    .updateUserProfile(new UpdateProfileRequest(owner.request,
                            owner.user.idToken), owner.callbacks);
        }
    }
}
