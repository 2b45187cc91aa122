package auth.internal.operations;

import com.google.android.gms.common.api.Status;

import d.k.b.b.e.d_2;
import d.k.b.b.e.m.l.s;
import d.k.b.b.i.i.f1;
import d.k.b.b.i.i.f2;
import d.k.b.b.i.i.y0;
import d.k.d.r.e;
import d.k.d.r.k0.g0_2;
import d.k.d.r.k0.m0;
import d.k.d.r.k0.z_2;

public final class ReauthenticateTask extends AuthOperationTask<e, z_2> {

    public final y0 signInDelegate;

    public ReauthenticateTask(d.k.d.r.d_2 signInCredential, String tenantId) {
        super(2);

        d.k.b.b.e.o.s.l(signInCredential, "credential cannot be null");
        f2 request = d.k.b.c.a.f1(signInCredential, tenantId);
        // The p flag is cleared on the built request before it is wrapped in the y0 delegate.
        request.p = false;
        signInDelegate = new y0(request);
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithCredentialWithData";
    }

    @Override
    public final s<ServiceProvider, e> buildApiCall() {
        s.a builder = s.b();
        builder.b = false;
        builder.c = !useCopy && !useCache ? new d_2[]{f1.b} : null;
        builder.a = new ReauthenticateCallback(this);
        return builder.a();
    }

    @Override
    public final void execute() {
        m0 metadata = UserLoader.buildUserMetadata(firebaseUser, response);
        // Only succeed when the reauthenticated account matches the current user
        if (user.f0().equalsIgnoreCase(metadata.h_2.g)) {
            ClientSettings.apply(
                    target,
                    metadata);

            g0_2 wrapper = new g0_2(
                    metadata);

            // completed is set before the holder is completed, so listeners already see the task
            // as finished.
            completed = true;
            responseHolder.complete(
                    wrapper,
                    null);
        } else {
            // A mismatch still completes the task, but with status 17024 and a null result, and
            // target is left unchanged.
            Status status = new Status(17024);

            completed = true;
            responseHolder.complete(
                    null,
                    status);
        }
    }
}
