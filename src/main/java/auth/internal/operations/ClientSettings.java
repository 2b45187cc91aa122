package auth.internal.operations;

import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.UserUpdateCallback;

import java.util.Map;

/**
 * Where the auth clients were loaded from: the load source and local module version that
 * {@link FirebaseAuthLoader} found, and the versions of other modules.
 */
public final class ClientSettings {

    public final int loadSource;
    public final int localVersion;
    public final Map<String, Integer> moduleVersions;

    /**
     * The map is kept by reference, so later changes to it show here.
     */
    public ClientSettings(int loadSource, int localVersion, Map<String, Integer> moduleVersions) {
        this.loadSource = loadSource;
        this.localVersion = localVersion;
        this.moduleVersions = moduleVersions;
    }

    /**
     * Tells target, the user-update callback an operation was given, of the user it signed in or
     * changed, with the user's new token.
     */
    public static void apply(UserUpdateCallback target, DefaultFirebaseUser user) {
        // The token is read from user, so user must already carry its token. A null target or user
        // throws.
        target.onUserUpdated(user.idToken, user);
    }
}
