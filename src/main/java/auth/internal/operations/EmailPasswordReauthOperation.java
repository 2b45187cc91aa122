package auth.internal.operations;

import android.os.RemoteException;

public final class EmailPasswordReauthOperation implements d.k.b.b.e.m.l.o {
  public final ReauthenticateEmailPasswordTask task;

  public EmailPasswordReauthOperation(ReauthenticateEmailPasswordTask task) {
    this.task = task;
  }

  @Override
  public final void a(Object client, Object emitter) throws RemoteException {
    ServiceProvider provider = (ServiceProvider) client;
    task.holder = new ResponseHolder<>(task, (d.k.b.b.o.k) emitter);
    // The legacy path passes email and password separately rather than the request.
    if (task.legacy) {
      provider
          .getService()
          .reauthenticateWithEmailLegacy(
              task.request.g, task.request.h, task.callback);
    } else {
      provider
          .getService()
          .reauthenticateEmailPassword(task.request, task.callback);
    }
  }
}
