package auth.internal.operations;

import com.google.android.gms.common.api.Api;

/**
 * API options whose cloning is delegated to {@link #copy()}.
 */
public abstract class BaseApiOptions implements Api.ApiOptions, Cloneable {
    public boolean enabled;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning goes through copy(), so subclasses control what a clone holds.
        return copy();
    }

    /**
     * Must return a new instance, because clone() hands it back as the clone.
     */
    public abstract BaseApiOptions copy();
}
