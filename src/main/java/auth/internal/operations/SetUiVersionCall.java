package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.api.internal.SetFirebaseUiVersionRequest;
import com.google.firebase.auth.internal.UserUpdateCallback;

/**
 * Sets the UI version using a {@link SetFirebaseUiVersionRequest} object and {@link SetUiVersionCallback} instance.
 */
public final class SetUiVersionCall extends AuthOperationTask<Void, UserUpdateCallback> {
    public final SetFirebaseUiVersionRequest request;

    public SetUiVersionCall(String versionString) {
        // The value passed to super differs from the email and action-code calls.
        super(9);
        this.request = new SetFirebaseUiVersionRequest(versionString);
    }

    @Override
    public final TaskApiCall<ServiceProvider, Void> createApiCall() {
        TaskApiCall.Builder<ServiceProvider, Void> builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        // When retrying or in legacy mode no feature array is set, matching the legacy service
        // method used by SetUiVersionCallback.
        builder.setFeatures(useLegacyCalls
                        || legacyMode

                        ? null
                        : new Feature[] {FirebaseAuthFeatures.AUTH_API  });
        builder.run(new SetUiVersionCallback(this));
        return builder.build();
    }

    @Override
    public final void execute() {
        // Completes with a null result.
        finish(null);
    }

    @Override
    public final String getOperationName() {
        return "setFirebaseUIVersion";
    }
}
