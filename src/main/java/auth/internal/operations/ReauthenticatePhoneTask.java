package auth.internal.operations;

import com.google.android.gms.common.api.Status;

public final class ReauthenticatePhoneTask
    extends AuthOperationTask<d.k.d.r.e, d.k.d.r.k0.z_2> {

  public final d.k.b.b.i.i.e1 request;

  public ReauthenticatePhoneTask(d.k.d.r.b0_2 credential, String tenantId) {
    super(2);
    d.k.b.b.e.o.s.l(credential, "credential cannot be null");
    // The credential is changed in place before the request is built.
    credential.k = false;
    this.request = new d.k.b.b.i.i.e1(credential, tenantId);
  }

  @Override
  public final d.k.b.b.e.m.l.s<ServiceProvider, d.k.d.r.e> createApiCall() {
    d.k.b.b.e.m.l.s.a builder = d.k.b.b.e.m.l.s.b();
    builder.b = false;
    // Features are requested only on the non-legacy path with features enabled.
    builder.c = !legacy && !skipFeatures ? new d.k.b.b.e.d_2[] {d.k.b.b.i.i.f1.b} : null;
    builder.a = new PhoneReauthOperation(this);
    return builder.a();
  }

  @Override
  public final void execute() {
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
    return "reauthenticateWithPhoneCredentialWithData";
  }
}
