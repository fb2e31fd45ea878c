/*
 * Draws one stroked circle centred in the top-left square of the view, with a stroke width, gap
 * and padding that can be changed at runtime. The colour is exposed as the mCircleColor property,
 * so an ObjectAnimator can animate it through setMCircleColor.
 */
package com.fenvatia.scale.ui.view.customcircleview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

public class BaseInnerCircle extends View {

    public static final String CIRCLE_COLOR_PROPERTY = "mCircleColor";

    private Paint paint = null;
    private float strokeRatio = 0.04f;
    private float strokeWidth;
    private float innerOffset;
    private int circleColor = Color.WHITE;
    private boolean ringConfigured = false;
    private float circlePadding = 0;

    public BaseInnerCircle(Context context) {
        super(context, null);
        initPaint(context);
    }

    public BaseInnerCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initPaint(context);
    }

    private void initPaint(Context context) {
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Style.STROKE);
    }

    /**
     * Resolves -1 values: the stroke becomes size × 0.04 and the gap becomes the stroke width. The
     * fields start at 0, so this path runs only when setRingStyle has passed -1.
     */
    private void setPaintStrokeWidth(int size) {
        if (strokeWidth == -1) {
            strokeWidth = size * strokeRatio;
        }
        if (innerOffset == -1) {
            innerOffset = strokeWidth;
        }
        paint.setStrokeWidth(strokeWidth);
    }

    public float getCirclePadding() {
        return circlePadding;
    }

    public int getMCircleColor() {
        return circleColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawARGB(0, 0, 0, 0);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int min = viewHeight > viewWidth ? viewWidth : viewHeight;

        setPaintStrokeWidth(min);
        paint.setColor(circleColor);
        int radius = min / 2;
        // The radius removes gap, stroke and padding from half the smaller side. Example: min 200,
        // stroke 8, offset 8 and padding 0 give 100 − 8 − 8 − 0 = 84.
        canvas.drawCircle(radius, radius, radius - innerOffset - strokeWidth - circlePadding, paint);
    }

    /**
     * Pass false to batch several changes before a single redraw.
     */
    public void setCirclePadding(float circlePadding, boolean postInvalidate) {
        this.circlePadding = circlePadding;
        if (postInvalidate) {
            postInvalidate();
        }
    }

    public void setMCircleColor(int circleColor) {
        this.circleColor = circleColor;
        postInvalidate();
    }

    /**
     * Applies the stroke to the paint at once, and onDraw reapplies it on every frame.
     */
    public void setRingStyle(float strokeWidth,
                             float innerOffset,
                             float circlePadding,
                             boolean postInvalidate) {
        this.strokeWidth = strokeWidth;
        this.innerOffset = innerOffset;
        this.circlePadding = circlePadding;
        ringConfigured = true;
        paint.setStrokeWidth(this.strokeWidth);
        if (postInvalidate) {
            postInvalidate();
        }
    }

    @SuppressLint("Recycle")
    private void initAttributes(Context context, AttributeSet attrs) {
    }

}
