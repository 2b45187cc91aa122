package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.api.internal.PhoneVerificationRequest;
import com.google.firebase.auth.api.internal.VerifyPhoneNumberRequest;

import java.util.Objects;

public final class VerifyPhoneNumberTask extends AuthOperationTask<Void, OnVerificationStateChangedCallbacks> {

    public final VerifyPhoneNumberRequest delegate;

    public VerifyPhoneNumberTask(PhoneVerificationRequest request) {
        // Type code 8, unlike the 2 used by the other tasks here.
        super(8);

        Objects.requireNonNull(request, "null reference");
        delegate = new VerifyPhoneNumberRequest(request);
    }

    @Override
    public final String getOperationName() {
        return "verifyPhoneNumber";
    }

    @Override
    public final TaskApiCall<ServiceProvider, Void> createApiCall() {
        TaskApiCall.Builder<ServiceProvider, Void> builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures(!useLegacyCalls && !legacyMode ? new Feature[]{FirebaseAuthFeatures.AUTH_API} : null);
        builder.run(new VerifyPhoneNumberCallback(this));
        return builder.build();
    }

    /**
     * No result work happens here; the outcome arrives through the ResponseHolder and callbacks as
     * verification callbacks.
     */
    @Override
    public final void execute() {
    }
}
