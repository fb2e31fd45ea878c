/*
 * Draws one stroked circle centred in the view, with a stroke width and colour that callers can
 * replace through setStrokeAndColor; onDraw copies both fields into the shared Paint on every
 * draw.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvatia.haoqing.base.view.R;

import app.date.DensityUtils;

public class CircleView extends View {
    public Paint paint;
    public float strokeWidth;
    public int color;

    public CircleView(Context context) {
        super(context);

        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);

        // These defaults hold until setStrokeAndColor replaces them: a 0.5 dp stroke converted to
        // pixels and a colour from resources.
        strokeWidth = DensityUtils.dpToPx(getContext(), 0.5f);
        color = ContextCompat.getColor(getContext(), R.color.imageview_driver_color);
    }


    public void setStrokeAndColor(float strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;

        // The Paint is only updated in onDraw, so this redraw request is what makes the new values
        // appear.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

        // The radius comes from the width only. For width 100 and stroke 2 it is 48, and the
        // stroke, centred on that radius, reaches 49 and stays inside the edge.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() - strokeWidth * 2) / 2, paint);
    }

}
