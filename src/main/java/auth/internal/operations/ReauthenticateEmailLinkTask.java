package auth.internal.operations;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.api.internal.SignInWithEmailLinkRequest;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.UserUpdateCallback;

public final class ReauthenticateEmailLinkTask
    extends AuthOperationTask<AuthResult, UserUpdateCallback> {

  public final SignInWithEmailLinkRequest request;

  /**
   * The credential is checked before being wrapped into the request.
   */
  public ReauthenticateEmailLinkTask(EmailAuthCredential credential) {
    super(2);
    Preconditions.checkNotNull(credential, "credential cannot be null or empty");
    this.request = new SignInWithEmailLinkRequest(credential);
  }

  @Override
  public final TaskApiCall<ServiceProvider, AuthResult> createApiCall() {
    TaskApiCall.Builder<ServiceProvider, AuthResult> builder = TaskApiCall.builder();
    builder.setAutoResolveMissingFeatures(false);
    // Features are requested only on the non-legacy path with features enabled.
    builder.setFeatures(!useLegacyCalls && !legacyMode ? new Feature[] {FirebaseAuthFeatures.AUTH_API} : null);
    builder.run(new EmailLinkReauthOperation(this));
    return builder.build();
  }

  @Override
  public final void execute() {
    // Metadata is built from the response and token before the identifier check.
    DefaultFirebaseUser withMetadata = UserLoader.buildUser(firebaseApp, userRecord);
    // Succeed only when the returned identifier matches; otherwise fail with status 17024.
    if (user.getUid().equalsIgnoreCase(withMetadata.getUid())) {
      ClientSettings.apply(target, withMetadata);
      DefaultAuthResult result = new DefaultAuthResult(withMetadata);
      // Both branches set completed before completing the holder.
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
    return "reauthenticateWithEmailLinkWithData";
  }
}
