package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.api.internal.SignInWithCredentialRequest;
import com.google.firebase.auth.api.internal.VerifyAssertionRequest;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.UserUpdateCallback;

public final class ReauthenticateTask extends AuthOperationTask<AuthResult, UserUpdateCallback> {

    public final SignInWithCredentialRequest signInDelegate;

    public ReauthenticateTask(AuthCredential signInCredential, String tenantId) {
        super(2);

        Preconditions.checkNotNull(signInCredential, "credential cannot be null");
        VerifyAssertionRequest request = new VerifyAssertionRequest(signInCredential, tenantId);
        // autoCreate is cleared on the built request before it is wrapped in the delegate.
        request.autoCreate = false;
        signInDelegate = new SignInWithCredentialRequest(request);
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithCredentialWithData";
    }

    @Override
    public final TaskApiCall<ServiceProvider, AuthResult> createApiCall() {
        TaskApiCall.Builder<ServiceProvider, AuthResult> builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures(!useLegacyCalls && !legacyMode ? new Feature[]{FirebaseAuthFeatures.AUTH_API} : null);
        builder.run(new ReauthenticateCallback(this));
        return builder.build();
    }

    @Override
    public final void execute() {
        DefaultFirebaseUser metadata = UserLoader.buildUser(firebaseApp, userRecord);
        // Only succeed when the reauthenticated account matches the current user
        if (user.getUid().equalsIgnoreCase(metadata.getUid())) {
            ClientSettings.apply(
                    target,
                    metadata);

            DefaultAuthResult wrapper = new DefaultAuthResult(
                    metadata);

            // completed is set before the holder is completed, so listeners already see the task
            // as finished.
            completed = true;
            responseHolder.complete(
                    wrapper,
                    null);
        } else {
            // A mismatch still completes the task, but with status 17024 and a null result, and
            // target is left unchanged.
            Status status = new Status(17024);

            completed = true;
            responseHolder.complete(
                    null,
                    status);
        }
    }
}
