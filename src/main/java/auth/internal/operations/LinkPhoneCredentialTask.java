package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.UserUpdateCallback;

public final class LinkPhoneCredentialTask extends AuthOperationTask<AuthResult, UserUpdateCallback> {

    public final PhoneAuthCredential credential;

    public LinkPhoneCredentialTask(PhoneAuthCredential credential) {
        super(2);

        Preconditions.checkNotNull(credential, "credential cannot be null");
        this.credential = credential;
    }

    @Override
    public final String getOperationName() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final TaskApiCall<ServiceProvider, AuthResult> createApiCall() {
        TaskApiCall.Builder<ServiceProvider, AuthResult> builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        // The auth API feature is required only when neither useLegacyCalls nor legacyMode is set.
        builder.setFeatures(!useLegacyCalls && !legacyMode ? new Feature[]{FirebaseAuthFeatures.AUTH_API} : null);
        builder.run(new LinkPhoneCredentialCallback(this));
        return builder.build();
    }

    @Override
    public final void execute() {
        // Metadata built from the response is applied to target before the result is wrapped.
        DefaultFirebaseUser metadata = UserLoader.buildUser(firebaseApp, userRecord);

        ClientSettings.apply(
                target,
                metadata);

        DefaultAuthResult wrapper = new DefaultAuthResult(
                metadata);

        // completed is set before the holder is completed, so the task already reads as finished
        // when the caller's listeners run.
        completed = true;
        responseHolder.complete(
                wrapper,
                null);
    }
}
