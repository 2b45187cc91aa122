package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class EmailPasswordReauthOperation implements RemoteCall {
  public final ReauthenticateEmailPasswordTask task;

  public EmailPasswordReauthOperation(ReauthenticateEmailPasswordTask task) {
    this.task = task;
  }

  @Override
  public final void accept(Object client, Object emitter) throws RemoteException {
    ServiceProvider provider = (ServiceProvider) client;
    task.responseHolder = new ResponseHolder<>(task, (TaskCompletionSource) emitter);
    // The legacy path passes email and password separately rather than the request.
    if (task.useLegacyCalls) {
      provider
          .getService()
          .reauthenticateWithEmailLegacy(
              task.request.email, task.request.password, task.callbacks);
    } else {
      provider
          .getService()
          .reauthenticateEmailPassword(task.request, task.callbacks);
    }
  }
}
