// Stand-in for the photo editor library's PhotoEditorView (ja.burhanrashid52.photoeditor), in the
// older form the app's brush dialog calls (PhotoEditor.brushDrawingView): the poster surface, with
// a layer of added texts under a brush layer. The served 3.0.2 has no brushDrawingView.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class PhotoEditorView extends FrameLayout {
    final LinearLayout textLayer;
    final BrushDrawingView brushDrawingView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textLayer = new LinearLayout(context);
        textLayer.setOrientation(LinearLayout.VERTICAL);
        textLayer.setGravity(Gravity.CENTER);
        addView(textLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        brushDrawingView = new BrushDrawingView(context);
        addView(brushDrawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
