// Stand-in for androidx.slice's SliceItem (slice-core, not served): one piece of a slice: "text",
// "image", "action" or a nested "slice", with hints such as "title" or "partial".
package androidx.slice;

import android.app.PendingIntent;

import androidx.core.graphics.drawable.IconCompat;
import androidx.slice.builders.SliceAction;

import java.util.List;

public final class SliceItem {
    private final String format;
    private final List<String> hints;
    private final Object value;

    public SliceItem(String format, List<String> hints, Object value) {
        this.format = format;
        this.hints = hints;
        this.value = value;
    }

    public String getFormat() {
        return format;
    }

    public List<String> getHints() {
        return hints;
    }

    public CharSequence getText() {
        return (CharSequence) value;
    }

    public IconCompat getIcon() {
        return value instanceof SliceAction ? ((SliceAction) value).getIcon() : (IconCompat) value;
    }

    public PendingIntent getAction() {
        return value instanceof SliceAction ? ((SliceAction) value).getAction() : (PendingIntent) value;
    }

    public Slice getSlice() {
        return (Slice) value;
    }
}
