// Stand-in for androidx.slice's ListBuilder (slice-builders, not served): builds a list slice from
// a header, rows and grid rows, in the order they are added.
package androidx.slice.builders;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;
import androidx.slice.Slice;
import androidx.slice.SliceItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListBuilder {
    public static final int SMALL_IMAGE = 1;
    public static final int LARGE_IMAGE = 2;
    private final Uri uri;
    private final List<SliceItem> items = new ArrayList<>();

    /** The time to live is not kept: the built slice stays as it is until bound again. */
    public ListBuilder(Context context, Uri uri, long ttl) {
        this.uri = uri;
    }

    public ListBuilder setHeader(HeaderBuilder builder) {
        items.add(0, builder.slice("title"));
        return this;
    }

    public ListBuilder addRow(RowBuilder builder) {
        items.add(builder.slice("list_item"));
        return this;
    }

    public ListBuilder addGridRow(GridRowBuilder builder) {
        items.add(builder.slice("horizontal"));
        return this;
    }

    public Slice build() {
        return new Slice(uri, new ArrayList<>(items));
    }

    public static class HeaderBuilder extends Items {
        public HeaderBuilder setTitle(CharSequence title, boolean isLoading) {
            add("text", title, isLoading, "title");
            return this;
        }

        public HeaderBuilder setSubtitle(CharSequence subtitle, boolean isLoading) {
            add("text", subtitle, isLoading);
            return this;
        }

        public HeaderBuilder setSummary(CharSequence summary, boolean isLoading) {
            add("text", summary, isLoading, "summary");
            return this;
        }

        public HeaderBuilder setPrimaryAction(SliceAction action) {
            add("action", action, false, "shortcut");
            return this;
        }
    }

    public static class RowBuilder extends Items {
        public RowBuilder setPrimaryAction(SliceAction action) {
            add("action", action, false, "shortcut");
            return this;
        }

        public RowBuilder setTitle(CharSequence title, boolean isLoading) {
            add("text", title, isLoading, "title");
            return this;
        }

        public RowBuilder setSubtitle(CharSequence subtitle, boolean isLoading) {
            add("text", subtitle, isLoading);
            return this;
        }

        public RowBuilder addEndItem(IconCompat icon, int imageMode, boolean isLoading) {
            add("image", icon, isLoading, imageHint(imageMode));
            return this;
        }
    }
}

/** The items of one header, row, grid row or cell, kept as a nested slice. */
abstract class Items {
    private final List<SliceItem> items = new ArrayList<>();

    final void add(String format, Object value, boolean isLoading, String... hints) {
        List<String> all = new ArrayList<>(Arrays.asList(hints));
        if (isLoading) all.add("partial");
        items.add(new SliceItem(format, all, value));
    }

    final SliceItem slice(String... hints) {
        return new SliceItem("slice", Arrays.asList(hints), new Slice(null, new ArrayList<>(items)));
    }

    static String imageHint(int imageMode) {
        return imageMode == ListBuilder.LARGE_IMAGE ? "large" : imageMode == ListBuilder.SMALL_IMAGE ? "small" : "icon";
    }
}
