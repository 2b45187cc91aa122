package auth.internal.operations;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class AuthClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, Object apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // The options object is expected to be ApiKeyOptions; anything else fails with
        // ClassCastException.
        ApiKeyOptions options = (ApiKeyOptions) apiOptions;
        return new AuthServiceClient(
                context,
                looper,
                settings,
options, connectionCallbacks, connectionFailedListener
        );
    }
}
