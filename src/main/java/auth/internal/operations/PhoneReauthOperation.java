package auth.internal.operations;

import android.os.RemoteException;

public final class PhoneReauthOperation implements d.k.b.b.e.m.l.o {
  public final ReauthenticatePhoneTask task;

  public PhoneReauthOperation(ReauthenticatePhoneTask task) {
    this.task = task;
  }

  @Override
  public final void a(Object client, Object emitter) throws RemoteException {
    ServiceProvider provider = (ServiceProvider) client;
    task.holder = new ResponseHolder<>(task, (d.k.b.b.o.k) emitter);
    // The legacy path sends only the credential from the request.
    if (task.legacy) {
      provider
          .getService()
          .reauthenticateWithCredentialLegacy(task.request.g, task.callback);
    } else {
      provider
          .getService()
          .reauthenticateWithPhoneCredential(task.request, task.callback);
    }
  }
}
