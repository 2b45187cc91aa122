package auth.internal.operations;

/**
 * API options whose cloning is delegated to {@link #copy()}.
 */
public abstract class AbstractRequest implements d.k.b.b.e.m.a.d_2, Cloneable {
    public boolean enabled;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning goes through copy(), so subclasses control what a clone holds.
        return copy();
    }

    public abstract AbstractRequest copy();
}
