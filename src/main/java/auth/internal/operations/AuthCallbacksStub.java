package auth.internal.operations;

import com.google.firebase.auth.api.internal.BaseStub;

public abstract class AuthCallbacksStub extends BaseStub
    implements AuthCallbacks {

  public AuthCallbacksStub() {
    // The descriptor string must match the remote interface name.
    super("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
  }
}
