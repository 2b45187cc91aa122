package auth.internal.operations;

import d.k.b.b.e.d_2;
import d.k.b.b.e.m.l.s;
import d.k.b.b.i.i.f1;
import d.k.b.b.i.i.s0;
import d.k.b.b.i.i.z1;
import d.k.d.r.c0_2.b;

import java.util.Objects;

public final class VerifyPhoneNumberTask extends AuthOperationTask<Void, b> {

    public final s0 delegate;

    public VerifyPhoneNumberTask(z1 request) {
        // Type code 8, unlike the 2 used by the other tasks here.
        super(8);

        Objects.requireNonNull(request, "null reference");
        delegate = new s0(request);
    }

    @Override
    public final String getOperationName() {
        return "verifyPhoneNumber";
    }

    @Override
    public final s<ServiceProvider, Void> buildApiCall() {
        s.a builder = s.b();
        builder.b = false;
        builder.c = !useCopy && !useCache ? new d_2[]{f1.b} : null;
        builder.a = new VerifyPhoneNumberCallback(this);
        return builder.a();
    }

    /**
     * No result work happens here; the outcome arrives through the ResponseHolder and callbacks as
     * a value of type b.
     */
    @Override
    public final void execute() {
    }
}
