package auth.internal.operations;

/**
 * Sets the UI version using a {@link d.k.b.b.i.i.u0} object and {@link ProfileCallback} instance.
 */
public final class SetUiVersionCall extends AuthOperationTask<Void, d.k.d.r.k0.z_2> {
    public final d.k.b.b.i.i.u0 request;

    public SetUiVersionCall(String versionString) {
        // The value passed to super differs from the email and action-code calls.
        super(9);
        this.request = new d.k.b.b.i.i.u0(versionString);
    }

    @Override
    public final d.k.b.b.e.m.l.s<ServiceProvider, Void> createApiCall() {
        d.k.b.b.e.m.l.s.a builder = d.k.b.b.e.m.l.s.b();
        builder.b = false;
        // When retrying or in legacy mode no feature array is set, matching the legacy service
        // method used by ProfileCallback.
        builder.c = retrying
                        || legacyMode

                        ? null
                        : new d.k.b.b.e.d_2[] {d.k.b.b.i.i.f1.b  };
        builder.a = new ProfileCallback(this);
        return builder.a();
    }

    @Override
    public final void execute() {
        // Completes with a null result.
        finish(null);
    }

    @Override
    public final String getOperationName() {
        return "setFirebaseUIVersion";
    }
}
