package auth.internal.operations;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Api;

/** API client that exposes the remote auth service. */
public interface ServiceProvider extends Api.Client {

  /**
   * @return The service
   * @throws DeadObjectException if the connection with the client is dead
   */
  FirebaseAuthService getService() throws DeadObjectException;
}
