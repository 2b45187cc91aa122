package auth.internal.operations;

public final class DynamiteVersions {

    /**
     * -1 means not resolved yet; FirebaseAuthLoader.call fills both fields on first use.
     */
    public static int localVersion = -1;
    public static int loadSource = -1;
}
