package auth.internal.operations;

import d.k.d.r.c0_2.b;

public interface ResultDispatcher {
    /**
     * Receives an alert of type b along with any arguments for it.
     */
    void dispatch(b alert, Object... args);
}
