package auth.internal.operations;

public final class AuthApi {

    /**
     * Client key used to identify the {@link ServiceProvider} client.
     */
    public static final d.k.b.b.e.m.a.g<ServiceProvider> CLIENT_KEY
            = new d.k.b.b.e.m.a.g<>();

    /**
     * Builder used to construct the client used to access the
     * {@link FirebaseAuthService}.
     */
    public static final d.k.b.b.e.m.a.a_2<ServiceProvider, ApiKeyOptions> CLIENT_BUILDER
            = new AuthClientFactory();

    /**
     * The api object used to access the {@link FirebaseAuthService} client.
     */
    public static final d.k.b.b.e.m.a<ApiKeyOptions> API = new d.k.b.b.e.m.a<>(
            "InternalFirebaseAuth.FIREBASE_AUTH_API",
            CLIENT_BUILDER, CLIENT_KEY
    );

}
