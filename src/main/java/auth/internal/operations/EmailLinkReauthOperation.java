package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class EmailLinkReauthOperation implements RemoteCall {
  public final ReauthenticateEmailLinkTask task;

  public EmailLinkReauthOperation(ReauthenticateEmailLinkTask task) {
    this.task = task;
  }

  @Override
  public final void accept(Object client, Object emitter) throws RemoteException {
    ServiceProvider provider = (ServiceProvider) client;
    task.responseHolder = new ResponseHolder<>(task, (TaskCompletionSource) emitter);
    // The legacy path sends only the credential held in the request.
    if (task.useLegacyCalls) {
      provider
          .getService()
          .signInWithCredentialLegacy(task.request.credential, task.callbacks);
    } else {
      provider
          .getService()
          .reauthenticateEmailLink(task.request, task.callbacks);
    }
  }
}
