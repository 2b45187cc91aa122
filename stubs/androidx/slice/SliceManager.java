// Stand-in for androidx.slice's SliceManager (slice-core, not served): keeps which packages were
// granted which slice uris in this process.
package androidx.slice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SliceManager {
    private static final Map<Uri, Set<String>> grants = new HashMap<>();
    private final Context context;

    private SliceManager(Context context) {
        this.context = context;
    }

    public static SliceManager getInstance(Context context) {
        return new SliceManager(context.getApplicationContext());
    }

    public void grantSlicePermission(String toPackage, Uri uri) {
        synchronized (grants) {
            grants.computeIfAbsent(uri, key -> new HashSet<>()).add(toPackage);
        }
    }

    public int checkSlicePermission(Uri uri, int pid, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        synchronized (grants) {
            Set<String> granted = grants.get(uri);
            if (packages != null && granted != null) {
                for (String name : packages) if (granted.contains(name)) return PackageManager.PERMISSION_GRANTED;
            }
        }
        return PackageManager.PERMISSION_DENIED;
    }
}
