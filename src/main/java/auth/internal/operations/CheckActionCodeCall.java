package auth.internal.operations;

/**
 * Checks the provided {@code code} using a request object and {@link ActionCodeCallback}
 * and hands the result to the response holder.
 */
public final class CheckActionCodeCall extends AuthOperationTask<Object, d.k.d.r.k0.z_2> {

    public final d.k.b.b.i.i.b0_2 request;

    public CheckActionCodeCall(String oobCode, String apiKey) {
        super(4);
        // An empty or null code fails here before any request is built.
        d.k.b.b.e.o.s.i(oobCode, "code cannot be null or empty");
        request = new d.k.b.b.i.i.b0_2(oobCode, apiKey);
    }

    @Override
    public final d.k.b.b.e.m.l.s<ServiceProvider, Object> createApiCall() {
        d.k.b.b.e.m.l.s.a builder = d.k.b.b.e.m.l.s.b();
        builder.b = false;
        // No feature array when retrying or in legacy mode, matching the legacy path taken by
        // ActionCodeCallback.
        builder.c = retrying
                        || legacyMode

                        ? null : new d.k.b.b.e.d_2[]
                        {d.k.b.b.i.i.f1.b};
        builder.a = new ActionCodeCallback(this);
        return builder.a();
    }

    @Override
    public final void execute() {
        d.k.d.r.k0.c0_2 response
                = new d.k.d.r.k0.c0_2(user);
        // Marked as dispatched before the response is handed over, so the flag is already set if
        // dispatch calls back.
        dispatched = true;
        responseHolder.dispatch(
                response, null);
    }

    @Override
    public final String getOperationName() {
        return "checkActionCode";
    }

}
