package com.fenvatia.haoqing.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text range as one filled dot of the given diameter (px), in the paint's current color
 * (e.g. set by a ColorSpan on the same range), centred on the text line.
 */
public class CircleSpan extends ReplacementSpan {
    public final int diameter;

    public CircleSpan(int diameter) {
        this.diameter = diameter;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return diameter;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.Style style = paint.getStyle();
        boolean antiAlias = paint.isAntiAlias();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        float radius = diameter / 2f;
        canvas.drawCircle(x + radius, (top + bottom) / 2f, radius, paint);
        paint.setStyle(style);
        paint.setAntiAlias(antiAlias);
    }
}
