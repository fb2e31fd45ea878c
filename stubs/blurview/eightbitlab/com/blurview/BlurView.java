// Stand-in for the BlurView library (eightbitlab.com.blurview).
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a blurred copy of the part of a root view that lies behind it: the root is drawn into a
 * bitmap scaled down by the blur radius and drawn back scaled up with filtering.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {

    private ViewGroup rootView;
    private float blurRadius = 16f;
    private boolean blurEnabled = true;
    private boolean drawingRoot;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawingRoot) {
            return; // the root is being drawn for the blur: leave this view out of its own picture
        }
        if (blurEnabled && rootView != null && getWidth() > 0 && getHeight() > 0) {
            float scale = 1f / Math.max(1f, blurRadius * 2);
            int w = Math.max(1, (int) (getWidth() * scale));
            int h = Math.max(1, (int) (getHeight() * scale));
            Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas smallCanvas = new Canvas(small);
            int[] mine = new int[2];
            int[] root = new int[2];
            getLocationInWindow(mine);
            rootView.getLocationInWindow(root);
            smallCanvas.scale(scale, scale);
            smallCanvas.translate(root[0] - mine[0], root[1] - mine[1]);
            drawingRoot = true;
            try {
                rootView.draw(smallCanvas);
            } finally {
                drawingRoot = false;
            }
            canvas.drawBitmap(small, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            small.recycle();
        }
        super.draw(canvas);
    }
}
