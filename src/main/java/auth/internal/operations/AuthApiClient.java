package auth.internal.operations;

import android.content.Context;

/**
 * API client for the auth service.
 */
public final class AuthApiClient<O extends d.k.b.b.e.m.a.d_2> extends d.k.b.b.e.m.d_2<O> {
    /**
     * All arguments go to the superclass unchanged.
     */
    public AuthApiClient(Context context, d.k.b.b.e.m.a<O> api, O options, d.k.b.b.e.m.l.q settings) {
        super(context, api, options, settings);
    }
}
