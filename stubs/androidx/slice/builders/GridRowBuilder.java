// Stand-in for androidx.slice's GridRowBuilder (slice-builders, not served): a row of cells, each
// with its image, title, text and the intent a tap sends.
package androidx.slice.builders;

import android.app.PendingIntent;

import androidx.core.graphics.drawable.IconCompat;

public class GridRowBuilder extends Items {
    public GridRowBuilder addCell(CellBuilder builder) {
        add("slice", builder.slice().getSlice(), false);
        return this;
    }

    public static class CellBuilder extends Items {
        public CellBuilder addImage(IconCompat image, int imageMode) {
            add("image", image, false, imageHint(imageMode));
            return this;
        }

        public CellBuilder addTitleText(CharSequence text) {
            add("text", text, false, "title");
            return this;
        }

        public CellBuilder addText(CharSequence text) {
            add("text", text, false);
            return this;
        }

        public CellBuilder setContentIntent(PendingIntent intent) {
            add("action", intent, false);
            return this;
        }
    }
}
