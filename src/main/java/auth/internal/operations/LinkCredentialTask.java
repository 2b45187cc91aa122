package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.api.internal.VerifyAssertionRequest;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.UserUpdateCallback;

/**
 * Links a provider credential, sent as a verify-assertion request, to the current user.
 */
public final class LinkCredentialTask extends AuthOperationTask<AuthResult, UserUpdateCallback> {

    public final VerifyAssertionRequest request;

    public LinkCredentialTask(VerifyAssertionRequest request) {
        super(2);
        // A null request fails here; checkNotNull returns the request for the assignment.
        this.request = Preconditions.checkNotNull(request, "request cannot be null");
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }

    @Override
    public final TaskApiCall<ServiceProvider, AuthResult> createApiCall() {
        TaskApiCall.Builder<ServiceProvider, AuthResult> builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        // The auth API feature is required unless useLegacyCalls or legacyMode is on.
        builder.setFeatures(!useLegacyCalls && !legacyMode ? new Feature[] {FirebaseAuthFeatures.AUTH_API} : null);
        builder.run(new LinkCredentialCallback(this));
        return builder.build();
    }

    @Override
    public final void execute() {
        // The callback is told of the linked user before the task completes with it.
        DefaultFirebaseUser metadata = UserLoader.buildUser(firebaseApp, userRecord);
        ClientSettings.apply(target, metadata);
        // These are the same steps finish(result) takes, done inline.
        completed = true;
        responseHolder.complete(new DefaultAuthResult(metadata), null);
    }
}
