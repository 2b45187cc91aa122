package auth.internal.operations;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class FirebaseAuthLoader implements Callable {

    public final ApiKeyOptions options;
    public final Context context;

    public FirebaseAuthLoader(ApiKeyOptions options, Context context) {
        this.options = options;
        this.context = context;
    }

    public final GoogleApi<ApiKeyOptions> createClient(boolean useLegacyLoadingSequence, Context context) {
        try {
            // The options are cloned so each client gets its own enabled flag while the shared
            // options stay as they are.
            ApiKeyOptions options = (ApiKeyOptions) this.options.clone();

            options.enabled = useLegacyLoadingSequence;
            return new AuthApiClient<>(context, AuthApi.API, options,
                    new ApiExceptionMapper());
        } catch (Throwable thrown) {
            // Rethrows whatever the clone or the constructor raised, unwrapped, without a
            // checked-exception declaration.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Object call() throws Exception {
        // Versions are resolved once and cached for later calls
        if (DynamiteVersions.loadSource == -1 || DynamiteVersions.localVersion == -1) {
            int localVersion = DynamiteModule.getLocalVersion(context, "com.google.firebase.auth");

            int loadSource;
            // A localVersion of 0 sets loadSource to 1 without asking about availability.
            if (localVersion == 0) {
                loadSource = 1;
            } else {
                int availabilityStatus = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, 12451000);

                // Only availability codes 0 and 2 allow asking for the remote module version; any
                // other code sets loadSource to 0.
                if (!(availabilityStatus == 0 || availabilityStatus == 2)) {
                    loadSource = 0;
                } else {
                    loadSource = DynamiteModule.getRemoteVersion(context, "com.google.android.gms.firebase_auth");
                }
            }
            DynamiteVersions.loadSource = loadSource;
            DynamiteVersions.localVersion = localVersion;
        }

        // The local client is built only when localVersion is nonzero, and the remote one only
        // when loadSource is nonzero; either may be null.
        GoogleApi<ApiKeyOptions> local = DynamiteVersions.localVersion != 0
                ? createClient(true, context) : null;

        GoogleApi<ApiKeyOptions> remote = DynamiteVersions.loadSource != 0
                ? createClient(false, context) : null;

        ClientSettings settings = new ClientSettings(DynamiteVersions.loadSource,
                DynamiteVersions.localVersion, Collections.emptyMap());

        // The remote client is passed first, then the local one.
        return new ClientPair<>(remote, local, settings);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
