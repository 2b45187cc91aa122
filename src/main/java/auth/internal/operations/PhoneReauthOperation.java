package auth.internal.operations;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PhoneReauthOperation implements RemoteCall {
  public final ReauthenticatePhoneTask task;

  public PhoneReauthOperation(ReauthenticatePhoneTask task) {
    this.task = task;
  }

  @Override
  public final void accept(Object client, Object emitter) throws RemoteException {
    ServiceProvider provider = (ServiceProvider) client;
    task.responseHolder = new ResponseHolder<>(task, (TaskCompletionSource) emitter);
    // The legacy path sends only the credential from the request.
    if (task.useLegacyCalls) {
      provider
          .getService()
          .reauthenticateWithCredentialLegacy(task.request.credential, task.callbacks);
    } else {
      provider
          .getService()
          .reauthenticateWithPhoneCredential(task.request, task.callbacks);
    }
  }
}
