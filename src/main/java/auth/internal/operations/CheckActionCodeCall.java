package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.api.internal.CheckActionCodeRequest;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.internal.DefaultActionCodeResult;
import com.google.firebase.auth.internal.UserUpdateCallback;

/**
 * Checks the provided {@code code} using a request object and {@link ActionCodeCallback}
 * and hands the result to the response holder.
 */
public final class CheckActionCodeCall extends AuthOperationTask<Object, UserUpdateCallback> {

    public final CheckActionCodeRequest request;

    public CheckActionCodeCall(String oobCode, String apiKey) {
        super(4);
        // An empty or null code fails here before any request is built.
        Preconditions.checkNotEmpty(oobCode, "code cannot be null or empty");
        request = new CheckActionCodeRequest(oobCode, apiKey);
    }

    @Override
    public final TaskApiCall<ServiceProvider, Object> createApiCall() {
        TaskApiCall.Builder<ServiceProvider, Object> builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        // No feature array when retrying or in legacy mode, matching the legacy path taken by
        // ActionCodeCallback.
        builder.setFeatures(useLegacyCalls
                        || legacyMode

                        ? null : new Feature[]
                        {FirebaseAuthFeatures.AUTH_API});
        builder.run(new ActionCodeCallback(this));
        return builder.build();
    }

    @Override
    public final void execute() {
        DefaultActionCodeResult response
                = new DefaultActionCodeResult(userRecord);
        // Marked as dispatched before the response is handed over, so the flag is already set if
        // dispatch calls back.
        completed = true;
        responseHolder.complete(
                response, null);
    }

    @Override
    public final String getOperationName() {
        return "checkActionCode";
    }

}
