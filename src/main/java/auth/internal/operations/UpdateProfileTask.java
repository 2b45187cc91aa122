package auth.internal.operations;

import d.k.b.b.e.d_2;
import d.k.b.b.e.m.l.s;
import d.k.b.b.i.i.f1;
import d.k.d.r.i0;
import d.k.d.r.k0.m0;
import d.k.d.r.k0.z_2;

public final class UpdateProfileTask extends AuthOperationTask<Void, z_2> {

    public final i0 request;

    public UpdateProfileTask(i0 request) {
        super(2);

        d.k.b.b.e.o.s.l(request, "request cannot be null");
        this.request = request;
    }

    @Override
    public final String getOperationName() {
        return "updateProfile";
    }

    @Override
    public final s<ServiceProvider, Void> buildApiCall() {
        s.a builder = s.b();
        builder.b = false;
        // The feature requirement f1.b is declared only when neither useCopy nor useCache is set.
        builder.c = !useCopy && !useCache ? new d_2[]{f1.b} : null;
        builder.a = new UpdateProfileCallback(this);
        return builder.a();
    }

    @Override
    public final void execute() {
        m0 metadata = UserLoader.buildUserMetadata(firebaseUser, response);

        ClientSettings.apply(
                target,
                metadata);

        // Profile updates yield no value, so the task completes with null after the metadata is
        // applied.
        setResult(null);
    }
}
