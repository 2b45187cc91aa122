package auth.internal.operations;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class AuthClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings c, Object o, ConnectionCallbacks f, OnConnectionFailedListener n) {
        // The options object is expected to be ApiKeyOptions; anything else fails with
        // ClassCastException.
        ApiKeyOptions options = (ApiKeyOptions) o;
        return new AuthServiceClient(
                context,
                looper,
                c,
options, f, n
        );
    }
}
