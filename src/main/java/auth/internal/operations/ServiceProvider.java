package auth.internal.operations;

import android.os.DeadObjectException;

/** API client that exposes the remote auth service. */
public interface ServiceProvider extends d.k.b.b.e.m.a.f {

  /**
   * @return The service
   * @throws DeadObjectException if the connection with the client is dead
   */
  FirebaseAuthService getService() throws DeadObjectException;
}
