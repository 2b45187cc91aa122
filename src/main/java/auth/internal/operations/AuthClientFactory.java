package auth.internal.operations;

import android.content.Context;
import android.os.Looper;

public final class AuthClientFactory extends d.k.b.b.e.m.a.a_2 {
    @Override
    public final d.k.b.b.e.m.a.f c(Context context, Looper looper, d.k.b.b.e.o.c c, Object o, d.k.b.b.e.m.l.f f, d.k.b.b.e.m.l.n n) {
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
