package auth.internal.operations;

/**
 * Creates a user using {@link d.k.b.b.i.i.d0_2} containing the request email and password and {@link CreateUserCallback}.
 */
public final class CreateUserCall
        extends AuthOperationTask<d.k.d.r.e, d.k.d.r.k0.z_2> {

    public final d.k.b.b.i.i.d0_2 request;

    /**
     * @param email    the email to use for the newly created account.
     * @param password the password to use for the newly created account.
     */
    public CreateUserCall(String email, String password, String apiKey) {
        super(2);
        // Email and password must both be non-empty; the api key is passed without a check.
        d.k.b.b.e.o.s.i(email, "email cannot be null or empty");
        d.k.b.b.e.o.s.i(password, "password cannot be null or empty");
        request = new d.k.b.b.i.i.d0_2(email, password, apiKey);
    }

    @Override
    public final d.k.b.b.e.m.l.s<ServiceProvider, d.k.d.r.e> createApiCall() {
        d.k.b.b.e.m.l.s.a builder = d.k.b.b.e.m.l.s.b();
        builder.b = false;
        // No feature array when retrying or in legacy mode, so the call can reach the older
        // service method.
        builder.c = retrying
                        || legacyMode

                        ? null : new d.k.b.b.e.d_2[]
                        {d.k.b.b.i.i.f1.b};
        // The callback takes this call so it can reach the request and the retry flag.
        builder.a = new CreateUserCallback(this);
        return builder.a();
     }

    @Override
    public final void execute() {
        // Uses the account record received from the service; the same user is cached and then
        // dispatched.
        d.k.d.r.k0.m0 userAccount =
                UserLoader.buildUserMetadata(firebaseApp,userRecord);
        // Cached under cacheKey before dispatch so a reader notified by the response can find the
        // user.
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
        return "createUserWithEmailAndPassword";
    }

}
