package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.api.internal.SignInAnonymouslyRequest;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.UserUpdateCallback;

/**
 * Signs in anonymously using a request object and {@link SignInCallback}, handing the user
 * built from the received account record to the response holder.
 */
public final class SignInAnonymouslyCall
        extends AuthOperationTask<AuthResult, UserUpdateCallback> {

    public final SignInAnonymouslyRequest request;

    public SignInAnonymouslyCall(String apiKey) {
        // The value passed to super is shared with CreateUserCall.
        super(2);
        request = new SignInAnonymouslyRequest(apiKey);
    }

    @Override
    public final TaskApiCall<ServiceProvider, AuthResult> createApiCall() {
        TaskApiCall.Builder<ServiceProvider, AuthResult> builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures(useLegacyCalls
                        || legacyMode

                        ? null : new Feature[]
                        {FirebaseAuthFeatures.AUTH_API});
        builder.run(new SignInCallback(this));
        return builder.build();
    }

    @Override
    public final void execute() {
        // The user is built before caching so that the cached and dispatched user are the same
        // object.
        DefaultFirebaseUser userAccount =
                UserLoader.buildUser(firebaseApp,userRecord);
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
        return "signInAnonymously";
    }

}
