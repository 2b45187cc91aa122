package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.api.internal.SignInWithEmailPasswordRequest;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.UserUpdateCallback;

/**
 * Signs in with an email and password, through the service calls that
 * {@link ReauthenticateEmailPasswordTask} uses, and hands the signed-in user to the response holder.
 */
public final class EmailSignInCall extends AuthOperationTask<AuthResult, UserUpdateCallback> {

    public final SignInWithEmailPasswordRequest request;

    public EmailSignInCall(String email, String password, String tenantId) {
        // Action type 2, the same one LinkCredentialTask passes.
        super(2);
        // A null or empty email or password fails here, before any request is built; tenantId is
        // not checked.
        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        request = new SignInWithEmailPasswordRequest(email, password, tenantId);
    }

    @Override
    public final TaskApiCall<ServiceProvider, AuthResult> createApiCall() {
        TaskApiCall.Builder<ServiceProvider, AuthResult> builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        // Legacy or retry runs demand no features. Otherwise the auth API feature is required, and
        // missing features are not auto-resolved.
        builder.setFeatures(useLegacyCalls || legacyMode ? null : new Feature[] {FirebaseAuthFeatures.AUTH_API});
        builder.run((ServiceProvider provider, TaskCompletionSource<AuthResult> source) -> {
            // A new holder per run binds this attempt to its own task source.
            responseHolder = new ResponseHolder<>(this, source);
            if (useLegacyCalls) {
                provider.getService().reauthenticateWithEmailLegacy(request.email, request.password, callbacks);
            } else {
                provider.getService().reauthenticateEmailPassword(request, callbacks);
            }
        });
        return builder.build();
    }

    @Override
    public final void execute() {
        // Uses the userRecord that the callbacks set just before calling execute().
        DefaultFirebaseUser signedIn = UserLoader.buildUser(firebaseApp, userRecord);
        // The caller's callback hears of the user before the task completes.
        ClientSettings.apply(target, signedIn);
        finish(new DefaultAuthResult(signedIn));
    }

    @Override
    public final String getOperationName() {
        return "signInWithEmailAndPassword";
    }
}
