package auth.internal.operations;

import com.google.android.gms.common.api.Api;

public final class AuthApi {

    /**
     * Client key used to identify the {@link ServiceProvider} client.
     */
    public static final Api.ClientKey<ServiceProvider> CLIENT_KEY
            = new Api.ClientKey<>();

    /**
     * Builder used to construct the client used to access the
     * {@link FirebaseAuthService}.
     */
    public static final Api.AbstractClientBuilder<ServiceProvider, ApiKeyOptions> CLIENT_BUILDER
            = new AuthClientFactory();

    /**
     * The api object used to access the {@link FirebaseAuthService} client.
     */
    public static final Api<ApiKeyOptions> API = new Api<>(
            "InternalFirebaseAuth.FIREBASE_AUTH_API",
            CLIENT_BUILDER, CLIENT_KEY
    );

}
