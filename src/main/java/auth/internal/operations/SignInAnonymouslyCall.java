package auth.internal.operations;

/**
 * Signs in anonymously using a request object and {@link SignInCallback}, handing the user
 * built from the received account record to the response holder.
 */
public final class SignInAnonymouslyCall
        extends AuthOperationTask<d.k.d.r.e, d.k.d.r.k0.z_2> {

    public final d.k.b.b.i.i.w0 request;

    public SignInAnonymouslyCall(String apiKey) {
        // The value passed to super is shared with CreateUserCall.
        super(2);
        request = new d.k.b.b.i.i.w0(apiKey);
    }

    @Override
    public final d.k.b.b.e.m.l.s<ServiceProvider, d.k.d.r.e> createApiCall() {
        d.k.b.b.e.m.l.s.a builder = d.k.b.b.e.m.l.s.b();
        builder.b = false;
        builder.c = retrying
                        || legacyMode

                        ? null : new d.k.b.b.e.d_2[]
                        {d.k.b.b.i.i.f1.b};
        builder.a = new SignInCallback(this);
        return builder.a();
    }

    @Override
    public final void execute() {
        // The user is built before caching so that the cached and dispatched user are the same
        // object.
        d.k.d.r.k0.m0 userAccount =
                UserLoader.buildUserMetadata(firebaseApp,userRecord);
        userCache.b(cacheKey, userAccount);
        d.k.d.r.k0.g0_2 response = new d.k.d.r.k0.g0_2(
                userAccount);
        // Set before dispatch so the flag is already true while the response is delivered.
        dispatched = true;
        responseHolder.dispatch(
                response, null);
    }

    @Override
    public final String getOperationName() {
        return "signInAnonymously";
    }

}
