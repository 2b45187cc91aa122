// Stand-in for the photo editor library's BrushDrawingView (ja.burhanrashid52.photoeditor): while
// drawing mode is on, a finger draws strokes with the current size, colour and opacity; each
// stroke keeps the paint it was drawn with.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BrushDrawingView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private Paint paint = newPaint(25f, Color.BLACK, 255);
    private Path path;
    private boolean drawingMode;

    public BrushDrawingView(Context context) {
        super(context);
    }

    private static Paint newPaint(float size, int color, int opacity) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(size);
        paint.setColor(color);
        paint.setAlpha(opacity);
        return paint;
    }

    void setBrushDrawingMode(boolean brushDrawMode) {
        drawingMode = brushDrawMode;
    }

    public void setBrushSize(float size) {
        paint = newPaint(size, paint.getColor(), paint.getAlpha());
    }

    /** Opacity is an alpha value from 0 to 255. */
    public void setOpacity(int opacity) {
        paint = newPaint(paint.getStrokeWidth(), paint.getColor(), opacity);
    }

    /** Keeps the current opacity; the colour's own alpha is not used. */
    public void setBrushColor(int color) {
        paint = newPaint(paint.getStrokeWidth(), color, paint.getAlpha());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingMode) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(event.getX(), event.getY());
                paths.add(path);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) path.lineTo(event.getX(), event.getY());
                break;
            default:
                path = null;
                break;
        }
        invalidate();
        return true;
    }
}
