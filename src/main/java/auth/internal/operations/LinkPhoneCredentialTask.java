package auth.internal.operations;

import d.k.b.b.e.d_2;
import d.k.b.b.e.m.l.s;
import d.k.b.b.i.i.f1;
import d.k.d.r.b0_2;
import d.k.d.r.e;
import d.k.d.r.k0.g0_2;
import d.k.d.r.k0.m0;
import d.k.d.r.k0.z_2;

public final class LinkPhoneCredentialTask extends AuthOperationTask<e, z_2> {

    public final b0_2 credential;

    public LinkPhoneCredentialTask(b0_2 credential) {
        super(2);

        d.k.b.b.e.o.s.l(credential, "credential cannot be null");
        this.credential = credential;
    }

    @Override
    public final String getOperationName() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final s<ServiceProvider, e> buildApiCall() {
        s.a builder = s.b();
        builder.b = false;
        // The feature requirement f1.b is declared only when neither useCopy nor useCache is set.
        builder.c = !useCopy && !useCache ? new d_2[]{f1.b} : null;
        builder.a = new LinkPhoneCredentialCallback(this);
        return builder.a();
    }

    @Override
    public final void execute() {
        // Metadata built from the response is applied to target before the result is wrapped.
        m0 metadata = UserLoader.buildUserMetadata(firebaseUser, response);

        ClientSettings.apply(
                target,
                metadata);

        g0_2 wrapper = new g0_2(
                metadata);

        // completed is set before the holder is completed, so the task already reads as finished
        // when the caller's listeners run.
        completed = true;
        responseHolder.complete(
                wrapper,
                null);
    }
}
