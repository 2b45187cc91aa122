package auth.internal.operations;

import android.os.RemoteException;

public final class EmailLinkReauthOperation implements d.k.b.b.e.m.l.o {
  public final ReauthenticateEmailLinkTask task;

  public EmailLinkReauthOperation(ReauthenticateEmailLinkTask task) {
    this.task = task;
  }

  @Override
  public final void a(Object client, Object emitter) throws RemoteException {
    ServiceProvider provider = (ServiceProvider) client;
    task.holder = new ResponseHolder<>(task, (d.k.b.b.o.k) emitter);
    // The legacy path sends only the credential held in the request.
    if (task.legacy) {
      provider
          .getService()
          .signInWithCredentialLegacy(task.request.g, task.callback);
    } else {
      provider
          .getService()
          .reauthenticateEmailLink(task.request, task.callback);
    }
  }
}
