package auth.internal.operations;

import com.google.android.gms.common.api.Status;

public final class ReauthenticateEmailPasswordTask
    extends AuthOperationTask<d.k.d.r.e, d.k.d.r.k0.z_2> {

  public final d.k.b.b.i.i.a1 request;

  /**
   * Email and password must be non-empty; tenantId is passed on unchecked.
   */
  public ReauthenticateEmailPasswordTask(String email, String password, String tenantId) {
    super(2);
    d.k.b.b.e.o.s.i(email, "email cannot be null or empty");
    d.k.b.b.e.o.s.i(password, "password cannot be null or empty");
    this.request = new d.k.b.b.i.i.a1(email, password, tenantId);
  }

  @Override
  public final d.k.b.b.e.m.l.s<ServiceProvider, d.k.d.r.e> createApiCall() {
    d.k.b.b.e.m.l.s.a builder = d.k.b.b.e.m.l.s.b();
    builder.b = false;
    // Features are requested only when neither legacy nor skipFeatures is set.
    builder.c = !legacy && !skipFeatures ? new d.k.b.b.e.d_2[] {d.k.b.b.i.i.f1.b} : null;
    builder.a = new EmailPasswordReauthOperation(this);
    return builder.a();
  }

  @Override
  public final void execute() {
    // The identifier check uses the metadata built from this response.
    d.k.d.r.k0.m0 withMetadata = UserLoader.buildUserMetadata(this.response, token);
    // Succeed only when the returned identifier matches; otherwise fail with status 17024.
    if (apiKey.f0().equalsIgnoreCase(withMetadata.h_2.g)) {
      userCallback.b(user, withMetadata);
      d.k.d.r.k0.g0_2 result = new d.k.d.r.k0.g0_2(withMetadata);
      // Both branches mark completed before completing the holder.
      completed = true;
      holder.complete(result, null);
    } else {
      Status status = new Status(17024);
      completed = true;
      holder.complete(null, status);
    }
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithEmailPasswordWithData";
  }
}
