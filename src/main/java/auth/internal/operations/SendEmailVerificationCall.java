package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.api.internal.SendActionCodeRequest;
import com.google.firebase.auth.internal.UserUpdateCallback;

/**
 * Sends an email to the given address using the given settings; the operation name is supplied by the caller.
 */
public final class SendEmailVerificationCall extends AuthOperationTask<Void, UserUpdateCallback> {
    public final SendActionCodeRequest request;
    public final String operationName;

    /**
     * The email must be non-empty; operationName is returned unchanged from getOperationName.
     */
    public SendEmailVerificationCall(String email, ActionCodeSettings settings, String idToken, String operationName) {
        // The value passed to super is shared with CheckActionCodeCall.
        super(4);
        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        request = new SendActionCodeRequest(email, settings, idToken);
        this.operationName = operationName;
    }

    @Override
    public final String getOperationName() {
        return operationName;
    }

    @Override
    public final TaskApiCall<ServiceProvider, Void> createApiCall() {
        TaskApiCall.Builder<ServiceProvider, Void> builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        // No feature array is set when retrying or in legacy mode, so the call is not tied to the
        // newer service feature.
        builder.setFeatures(useLegacyCalls
                        || legacyMode

                        ? null
                        : new Feature[] {FirebaseAuthFeatures.AUTH_API  });
        builder.run(new EmailVerifyCallback(this));
        return builder.build();
    }

    @Override
    public final void execute() {
        // Completes with a null result.
        finish(null);
    }
}
