package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.UserUpdateCallback;

public final class UpdateProfileTask extends AuthOperationTask<Void, UserUpdateCallback> {

    public final UserProfileChangeRequest request;

    public UpdateProfileTask(UserProfileChangeRequest request) {
        super(2);

        Preconditions.checkNotNull(request, "request cannot be null");
        this.request = request;
    }

    @Override
    public final String getOperationName() {
        return "updateProfile";
    }

    @Override
    public final TaskApiCall<ServiceProvider, Void> createApiCall() {
        TaskApiCall.Builder<ServiceProvider, Void> builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        // The auth API feature is required only when neither useLegacyCalls nor legacyMode is set.
        builder.setFeatures(!useLegacyCalls && !legacyMode ? new Feature[]{FirebaseAuthFeatures.AUTH_API} : null);
        builder.run(new UpdateProfileCallback(this));
        return builder.build();
    }

    @Override
    public final void execute() {
        DefaultFirebaseUser metadata = UserLoader.buildUser(firebaseApp, userRecord);

        ClientSettings.apply(
                target,
                metadata);

        // Profile updates yield no value, so the task completes with null after the metadata is
        // applied.
        finish(null);
    }
}
