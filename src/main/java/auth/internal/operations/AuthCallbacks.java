package auth.internal.operations;

import android.os.IInterface;

/**
 * Marker type for callbacks passed to every remote auth call.
 */
public interface AuthCallbacks extends IInterface {
}
