package auth.internal.operations;

import d.k.b.b.e.d_2;
import d.k.b.b.e.m.l.s;
import d.k.b.b.i.i.f1;
import d.k.d.r.e;
import d.k.d.r.f;
import d.k.d.r.k0.g0_2;
import d.k.d.r.k0.m0;
import d.k.d.r.k0.z_2;

public final class LinkEmailCredentialTask extends AuthOperationTask<e, z_2> {

    public final f emailCredential;

    public LinkEmailCredentialTask(f emailCredential) {
        super(2);

        d.k.b.b.e.o.s.l(emailCredential, "credential cannot be null");
        this.emailCredential = emailCredential;
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final s<ServiceProvider, e> buildApiCall() {
        s.a builder = s.b();
        builder.b = false;
        // The feature requirement f1.b is declared only when neither useCopy nor useCache is set.
        builder.c = !useCopy && !useCache ? new d_2[]{f1.b} : null;
        builder.a = new LinkEmailCredentialCallback(this);
        return builder.a();
    }

    @Override
    public final void execute() {
        // Metadata from the response is applied to target first; the wrapper returned to the
        // caller holds the same metadata.
        m0 metadata = UserLoader.buildUserMetadata(firebaseUser, response);

        ClientSettings.apply(
                target,
                metadata);

        g0_2 wrapper = new g0_2(
                metadata);

        // completed is set before the holder is completed, so listeners already see the task as
        // finished.
        completed = true;
        responseHolder.complete(
                wrapper,
                null);
    }
}
