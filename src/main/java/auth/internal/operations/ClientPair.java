package auth.internal.operations;

import com.google.android.gms.common.api.GoogleApi;

/**
 * Holds a primary and a secondary API client together with their shared settings.
 */
public final class ClientPair<O extends BaseApiOptions> {
    public final GoogleApi<O> primary;
    public final GoogleApi<O> secondary;
    public final ClientSettings settings;

    /**
     * No argument is checked, so any of the three may be null.
     */
    public ClientPair(GoogleApi<O> primary, GoogleApi<O> secondary, ClientSettings settings) {
        this.primary = primary;
        this.secondary = secondary;
        this.settings = settings;
    }
}
