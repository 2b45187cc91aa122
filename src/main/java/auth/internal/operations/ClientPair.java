package auth.internal.operations;

/**
 * Holds a primary and a secondary API client together with their shared settings.
 */
public final class ClientPair<O extends AbstractRequest> {
    public final d.k.b.b.e.m.d_2<O> primary;
    public final d.k.b.b.e.m.d_2<O> secondary;
    public final ClientSettings settings;

    /**
     * No argument is checked, so any of the three may be null.
     */
    public ClientPair(d.k.b.b.e.m.d_2<O> primary, d.k.b.b.e.m.d_2<O> secondary, ClientSettings settings) {
        this.primary = primary;
        this.secondary = secondary;
        this.settings = settings;
    }
}
