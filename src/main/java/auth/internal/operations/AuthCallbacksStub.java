package auth.internal.operations;

public abstract class AuthCallbacksStub extends d.k.b.b.i.i.a
    implements AuthCallbacks {

  public AuthCallbacksStub() {
    // The descriptor string must match the remote interface name.
    super("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
  }
}
