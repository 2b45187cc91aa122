package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.UserUpdateCallback;

public final class LinkEmailCredentialTask extends AuthOperationTask<AuthResult, UserUpdateCallback> {

    public final EmailAuthCredential emailCredential;

    public LinkEmailCredentialTask(EmailAuthCredential emailCredential) {
        super(2);

        Preconditions.checkNotNull(emailCredential, "credential cannot be null");
        this.emailCredential = emailCredential;
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final TaskApiCall<ServiceProvider, AuthResult> createApiCall() {
        TaskApiCall.Builder<ServiceProvider, AuthResult> builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        // The auth API feature is required only when neither useLegacyCalls nor legacyMode is set.
        builder.setFeatures(!useLegacyCalls && !legacyMode ? new Feature[]{FirebaseAuthFeatures.AUTH_API} : null);
        builder.run(new LinkEmailCredentialCallback(this));
        return builder.build();
    }

    @Override
    public final void execute() {
        // Metadata from the response is applied to target first; the wrapper returned to the
        // caller holds the same metadata.
        DefaultFirebaseUser metadata = UserLoader.buildUser(firebaseApp, userRecord);

        ClientSettings.apply(
                target,
                metadata);

        DefaultAuthResult wrapper = new DefaultAuthResult(
                metadata);

        // completed is set before the holder is completed, so listeners already see the task as
        // finished.
        completed = true;
        responseHolder.complete(
                wrapper,
                null);
    }
}
