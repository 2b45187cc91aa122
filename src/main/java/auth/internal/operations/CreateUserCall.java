package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.CreateUserRequest;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.UserUpdateCallback;

/**
 * Creates a user using {@link CreateUserRequest} containing the request email and password and {@link CreateUserCallback}.
 */
public final class CreateUserCall
        extends AuthOperationTask<AuthResult, UserUpdateCallback> {

    public final CreateUserRequest request;

    /**
     * @param email    the email to use for the newly created account.
     * @param password the password to use for the newly created account.
     */
    public CreateUserCall(String email, String password, String apiKey) {
        super(2);
        // Email and password must both be non-empty; the api key is passed without a check.
        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        request = new CreateUserRequest(email, password, apiKey);
    }

    @Override
    public final TaskApiCall<ServiceProvider, AuthResult> createApiCall() {
        TaskApiCall.Builder<ServiceProvider, AuthResult> builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        // No feature array when retrying or in legacy mode, so the call can reach the older
        // service method.
        builder.setFeatures(useLegacyCalls
                        || legacyMode

                        ? null : new Feature[]
                        {FirebaseAuthFeatures.AUTH_API});
        // The callback takes this call so it can reach the request and the retry flag.
        builder.run(new CreateUserCallback(this));
        return builder.build();
     }

    @Override
    public final void execute() {
        // Uses the account record received from the service; the same user is cached and then
        // dispatched.
        DefaultFirebaseUser userAccount =
                UserLoader.buildUser(firebaseApp,userRecord);
        // Applied to target before dispatch so a reader notified by the response can find the
        // user.
        ClientSettings.apply(target, userAccount);
        DefaultAuthResult response = new DefaultAuthResult(
                userAccount);
        // Set before dispatch so the flag is already true while the response is delivered.
        completed = true;
        responseHolder.complete(
                response, null);
    }

    @Override
    public final String getOperationName() {
        return "createUserWithEmailAndPassword";
    }

}
