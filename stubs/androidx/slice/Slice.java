// Stand-in for androidx.slice's Slice (slice-core, not served): the content a SliceProvider
// describes, as a list of items; a header, row, grid or cell is an item holding its own slice.
package androidx.slice;

import android.net.Uri;

import java.util.List;

public final class Slice {
    private final Uri uri;
    private final List<SliceItem> items;

    public Slice(Uri uri, List<SliceItem> items) {
        this.uri = uri;
        this.items = items;
    }

    public Uri getUri() {
        return uri;
    }

    public List<SliceItem> getItems() {
        return items;
    }
}
