package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.api.internal.SignInWithEmailPasswordRequest;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.UserUpdateCallback;

public final class ReauthenticateEmailPasswordTask
    extends AuthOperationTask<AuthResult, UserUpdateCallback> {

  public final SignInWithEmailPasswordRequest request;

  /**
   * Email and password must be non-empty; tenantId is passed on unchecked.
   */
  public ReauthenticateEmailPasswordTask(String email, String password, String tenantId) {
    super(2);
    Preconditions.checkNotEmpty(email, "email cannot be null or empty");
    Preconditions.checkNotEmpty(password, "password cannot be null or empty");
    this.request = new SignInWithEmailPasswordRequest(email, password, tenantId);
  }

  @Override
  public final TaskApiCall<ServiceProvider, AuthResult> createApiCall() {
    TaskApiCall.Builder<ServiceProvider, AuthResult> builder = TaskApiCall.builder();
    builder.setAutoResolveMissingFeatures(false);
    // Features are requested only when neither legacy nor skipFeatures is set.
    builder.setFeatures(!useLegacyCalls && !legacyMode ? new Feature[] {FirebaseAuthFeatures.AUTH_API} : null);
    builder.run(new EmailPasswordReauthOperation(this));
    return builder.build();
  }

  @Override
  public final void execute() {
    // The identifier check uses the metadata built from this response.
    DefaultFirebaseUser withMetadata = UserLoader.buildUser(firebaseApp, userRecord);
    // Succeed only when the returned identifier matches; otherwise fail with status 17024.
    if (user.getUid().equalsIgnoreCase(withMetadata.getUid())) {
      ClientSettings.apply(target, withMetadata);
      DefaultAuthResult result = new DefaultAuthResult(withMetadata);
      // Both branches mark completed before completing the holder.
      completed = true;
      responseHolder.complete(result, null);
    } else {
      Status status = new Status(17024);
      completed = true;
      responseHolder.complete(null, status);
    }
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithEmailPasswordWithData";
  }
}
