// Stand-in for the photo editor library's PhotoEditor (ja.burhanrashid52.photoeditor), in the
// older form the app's brush dialog calls: texts go onto the poster's text layer, and the brush is
// reached through brushDrawingView.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PhotoEditor {
    private final Context context;
    private final PhotoEditorView photoEditorView;

    private PhotoEditor(Builder builder) {
        context = builder.context;
        photoEditorView = builder.photoEditorView;
    }

    public BrushDrawingView getBrushDrawingView() {
        return photoEditorView.brushDrawingView;
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        photoEditorView.brushDrawingView.setBrushDrawingMode(brushDrawingMode);
    }

    public void addText(String text, int colorCodeTextView) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(colorCodeTextView);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        // Texts stack down the middle and cannot be dragged, unlike the library's movable text
        // views.
        photoEditorView.textLayer.addView(textView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView photoEditorView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.photoEditorView = photoEditorView;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
