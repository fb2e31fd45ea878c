/*
 * Lets the user paint freehand strokes over the displayed image and shows a copy of the image only
 * where those strokes lie, and can also bake the same result into a full-size bitmap. A bitmap set
 * through setImageBitmap, or a BitmapDrawable set through setImageDrawable, is first scaled to
 * 1000 px wide in sourceBitmap. Each onLayout rescales that copy to the on-screen image rectangle
 * so it lines up with what ImageView draws. Touch events build MosaicStroke paths in view
 * coordinates, and undo and clear edit that list. onDraw and getImageBitmap both composite the
 * strokes and then the bitmap through a SRC_IN layer, sharing one paint.
 */
package com.fenvatia.scale.ui.activity.community.publish.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import timber.log.Timber;

public class MosaicView extends AppCompatImageView {

    /**
     * Shared by every stroke and by the bitmap draw: a round-capped 32 px stroke for paths, given
     * the SRC_IN xfermode only while the bitmap is drawn and then reset to null.
     */
    private Paint paint;

    /**
     * Strokes in touch order, stored in view coordinates; undo removes from the end.
     */
    private ArrayList<MosaicStroke> strokes;
    /**
     * Stroke receiving MOVE and UP events; replaced on each ACTION_DOWN and also kept in strokes.
     */
    private MosaicStroke currentStroke;

    /**
     * Copy of the image sized to imageRect after layout, drawn at imageRect's top-left so its
     * pixels align with the displayed image.
     */
    private Bitmap bitmap;
    /**
     * The 1000 px wide copy made by scaleBitmap; onLayout rescales from this rather than from
     * bitmap, so repeated layouts do not resample an already resampled copy.
     */
    private Bitmap sourceBitmap;

    private final float baseWidth = 1000;
    /**
     * Ratio of the output bitmap's width to bitmap's width, written by getImageBitmap before
     * drawMosaic reads it.
     */
    private float scale;

    /**
     * On-screen bounds of the drawn image in view pixels, clamped to the view; empty until the
     * first onLayout with a bitmap.
     */
    private RectF imageRect;

    /**
     * Previous touch point, used as the control point of the next quadratic segment.
     */
    private float lastX;
    private float lastY;

    /**
     * SRC_IN keeps the bitmap only where the layer already holds stroke pixels, so the image shows
     * through in the strokes' shape.
     */
    private PorterDuffXfermode xfermode;

    public MosaicView(Context context) {
        super(context);

        initPaint();
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    public MosaicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }

    /**
     * Counterpart of onDraw for an already scaled canvas: the layer bounds are divided by scale
     * because they are given in the scaled coordinate space, and the translate shifts
     * view-coordinate strokes and the bitmap so imageRect's corner lands at the output origin.
     * Returns the layer's save count.
     */
    private int drawMosaic(Canvas canvas) {
        int saveCount = canvas.saveLayer(0, 0, canvas.getWidth() / scale,
                canvas.getHeight() / scale, null, Canvas.ALL_SAVE_FLAG);

        canvas.save();
        canvas.translate(-imageRect.left, -imageRect.top);
        for (MosaicStroke stroke : strokes) {
            stroke.draw(canvas);
        }

        paint.setXfermode(xfermode);
        canvas.drawBitmap(bitmap, imageRect.left, imageRect.top, paint);
        canvas.restore();

        paint.setXfermode(null);

        return saveCount;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(32);

        strokes = new ArrayList<>();

        imageRect = new RectF();

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        Timber.tag("mosaic").e("init paint:" + paint + "");
    }

    /**
     * Resamples the incoming bitmap so its width becomes baseWidth, keeping the aspect ratio; e.g.
     * a 2000x1500 image gets targetScale 0.5 and becomes 1000x750, while a 500 px wide one is
     * enlarged by 2. bitmap is set too, so drawing works before the first layout; null input
     * leaves both bitmaps as they were.
     */
    private void scaleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int originWidth = bitmap.getWidth();
        float targetScale = baseWidth / originWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(targetScale, targetScale);
        this.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        sourceBitmap = this.bitmap;
    }

    /**
     * Derives where ImageView painted the drawable from only the scale and translation entries of
     * the image matrix plus padding, clamped to the view. E.g. a 1000x750 drawable with scale 0.9,
     * translation (40, 100) and no padding gives left 40, top 100, right min(940, view width),
     * bottom min(775, view height). A missing drawable yields an empty rect.
     */
    private RectF getBitmapRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return new RectF();
        }

        float[] values = new float[9];
        Matrix m = getImageMatrix();
        m.getValues(values);

        final float sX = values[Matrix.MSCALE_X];
        final float sY = values[Matrix.MSCALE_Y];

        final float tX = values[Matrix.MTRANS_X] + getPaddingLeft();
        final float tY = values[Matrix.MTRANS_Y] + getPaddingTop();

        final int vW = d.getIntrinsicWidth();
        final int vH = d.getIntrinsicHeight();

        int width = Math.round(vW * sX);
        int height = Math.round(vH * sY);
        float left = Math.max(tX, 0);
        float top = Math.max(tY, 0);
        float right = Math.min(width + left, getWidth());
        float bottom = Math.min(height + top, getHeight());

        return new RectF(left, top, right, bottom);
    }

    /**
     * Drops every stroke; the image itself is untouched.
     */
    public void clear() {
        strokes.clear();
        invalidate();
    }

    /**
     * Produces the image with strokes baked in at the drawable's own resolution: a mutable
     * ARGB_8888 copy of its bitmap, or a blank view-sized bitmap for other drawables. scale maps
     * display pixels to output pixels; e.g. a 2000 px wide bitmap over a 900 px wide on-screen
     * copy gives about 2.22, so a 32 px stroke comes out about 71 px wide. bitmap must already be
     * set, since its width is the divisor.
     */
    public Bitmap getImageBitmap() {
        Bitmap result;
        if (getDrawable() instanceof BitmapDrawable) {
            result = ((BitmapDrawable) getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        } else {

            result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }

        scale = (float) result.getWidth() / bitmap.getWidth();

        Canvas canvas = new Canvas(result);
        canvas.save();
        canvas.scale(scale, scale);
        drawMosaic(canvas);
        canvas.restore();

        return result;
    }

    /**
     * Removes only the most recent stroke; with no strokes it does nothing and skips the redraw.
     */
    public void undo() {
        int size = strokes.size();
        if (size > 0) {
            strokes.remove(size - 1);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no strokes or no bitmap there is nothing to composite, so the layer is skipped.
        if (strokes.isEmpty() || bitmap == null) {
            return;
        }

        int saveCount;
        // An offscreen layer is needed so SRC_IN is tested against the stroke pixels alone, not
        // against the image ImageView has already drawn underneath.
        saveCount = canvas.saveLayer(0, 0, canvas.getWidth(),
                canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // Strokes that stray past the image are cut off here, so they neither show nor take part
        // in the composite.
        canvas.clipRect(imageRect);

        for (MosaicStroke stroke : strokes) {
            stroke.draw(canvas);
        }

        paint.setXfermode(xfermode);
        canvas.drawBitmap(bitmap, imageRect.left, imageRect.top, paint);
        paint.setXfermode(null);

        // Composites the layer, the image visible only under the strokes, back over the ImageView
        // output.
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The image matrix depends on the view size, so imageRect is recomputed on each layout and
        // bitmap is recreated from sourceBitmap at exactly that size; e.g. a 900x675 rect over a
        // 1000x750 source scales both axes by 0.9. A rect under 1 px in either dimension keeps the
        // previous bitmap.
        if (bitmap != null) {

            imageRect = getBitmapRect();

            Bitmap src = sourceBitmap;
            if (imageRect.width() >= 1 && imageRect.height() >= 1) {
                Matrix matrix = new Matrix();

                matrix.setTranslate(imageRect.left, imageRect.top);

                // This local scale shadows the field, which only getImageBitmap sets.
                float scale = (imageRect.right - imageRect.left) / (float) src.getWidth();
                matrix.postScale(scale, (imageRect.bottom - imageRect.top) / (float) src.getHeight());

                bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            }
        }
        Timber.tag("mosaic").e("onLayout left, top, right, bottom:" + left + " :" + top + " : " + right
                + " :" + bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every event is consumed by returning true, so this view receives the whole gesture once
        // ACTION_DOWN arrives.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                float downX = event.getX();
                float downY = event.getY();

                // Added to strokes on touch-down so it is drawn while the finger is still moving.
                currentStroke = new MosaicStroke();
                currentStroke.start(downX, downY);
                strokes.add(currentStroke);
                invalidate();
                lastX = downX;
                lastY = downY;

                break;
            case MotionEvent.ACTION_MOVE:

                float extendX = event.getX();
                float extendY = event.getY();

                // Moves of 5 px or less on both axes do not extend the path, but lastX and lastY
                // still advance, so the previous event point becomes the next quadTo control
                // point.
                if (Math.abs(extendX - lastX) > 5 || Math.abs(extendY - lastY) > 5) {
                    currentStroke.extend(lastX, lastY, extendX, extendY);
                    invalidate();
                }
                lastX = extendX;
                lastY = extendY;

                break;
            case MotionEvent.ACTION_UP:

                // currentStroke must come from a preceding ACTION_DOWN.
                currentStroke.finish();

                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Rebuilds sourceBitmap and bitmap from the new image; existing strokes are kept.
        scaleBitmap(bm);

    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        // Only BitmapDrawable content is scaled; other drawables leave the previous bitmaps in
        // place.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
            scaleBitmap(bm);
        }
    }

    /**
     * Inner, non-static class, so each stroke draws with the view's shared paint and can call the
     * view's invalidate.
     */
    public class MosaicStroke {
        Path path;
        /**
         * Set once extend runs; finish uses it to tell a tap from a drag.
         */
        boolean moved;

        float startX;
        float startY;

        MosaicStroke() {
            path = new Path();
        }

        void draw(Canvas canvas) {
            if (path != null) {
                canvas.drawPath(path, paint);
            }
        }

        void start(float startX, float startY) {
            this.startX = startX;
            this.startY = startY;

            path.moveTo(startX, startY);
        }

        /**
         * Adds a quadratic curve that uses the previous touch point as its control point and ends
         * at the new point.
         */
        void extend(float lastX, float lastY, float nowX, float nowY) {
            moved = true;
            path.quadTo(lastX, lastY, nowX, nowY);
        }

        void finish() {
            // a tap without movement still leaves a dot
            if (!moved) {
                // The 0.1 px offset gives the path a nonzero length, so the round cap renders a 32
                // px dot.
                path.lineTo(startX, startY + .1f);
                invalidate();
            }
        }
    }
}
