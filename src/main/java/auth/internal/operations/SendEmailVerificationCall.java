package auth.internal.operations;

/**
 * Sends an email to the given address using the given settings; the operation name is supplied by the caller.
 */
public final class SendEmailVerificationCall extends AuthOperationTask<Void, d.k.d.r.k0.z_2> {
    public final d.k.b.b.i.i.q0 request;
    public final String operationName;

    /**
     * The email must be non-empty; operationName is returned unchanged from getOperationName.
     */
    public SendEmailVerificationCall(String email, d.k.d.r.a settings, String idToken, String operationName) {
        // The value passed to super is shared with CheckActionCodeCall.
        super(4);
        d.k.b.b.e.o.s.i(email, "email cannot be null or empty");
        request = new d.k.b.b.i.i.q0(email, settings, idToken);
        this.operationName = operationName;
    }

    @Override
    public final String getOperationName() {
        return operationName;
    }

    @Override
    public final d.k.b.b.e.m.l.s<ServiceProvider, Void> createApiCall() {
        d.k.b.b.e.m.l.s.a builder = d.k.b.b.e.m.l.s.b();
        builder.b = false;
        // No feature array is set when retrying or in legacy mode, so the call is not tied to the
        // newer service feature.
        builder.c = retrying
                        || legacyMode

                        ? null
                        : new d.k.b.b.e.d_2[] {d.k.b.b.i.i.f1.b  };
        builder.a = new EmailVerifyCallback(this);
        return builder.a();
    }

    @Override
    public final void execute() {
        // Completes with a null result.
        finish(null);
    }
}
