/*
 * Replaces a run of text with the same text drawn in its own size, colour and optional typeface,
 * with padding on the left and right. getSize sets the paint's typeface and size, then returns the
 * measured width plus both paddings. It copies the paint's font metrics into fm so the line height
 * follows the span's text size. draw applies the same settings and draws the text on the baseline,
 * shifted right by leftPadding.
 */
package com.fenvatia.haoqing.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class StyledReplacementSpan extends ReplacementSpan  {
    public int textSize;
    public Typeface typeface;
    public int textColor;

    public int leftPadding;
    public int rightPadding;

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.setTextSize(textSize);

        // For example, text measuring 40.4 px with 6 px of padding on each side reserves 40 + 12 =
        // 52 px, and the right padding stays empty after the text.
        int width = Math.round(paint.measureText(text, start, end)) + leftPadding + rightPadding;

        float[] w = new float[end - start];
        paint.getTextWidths("" + text.subSequence(start, end), w);    //逐个获取字符串中的每个字的长度

        Paint.FontMetricsInt fm2 = paint.getFontMetricsInt();
        if (fm != null) {
            fm.top = fm2.top;
            fm.ascent = fm2.ascent;
            fm.descent = fm2.descent;
            fm.bottom = fm2.bottom;
        }

        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The shared paint is changed in place, and the colour is set here because getSize never
        // sets it.
        paint.setColor(textColor);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.setTextSize(textSize);

        if (start >= 0 && end >= 0 && end >= start) {
            canvas.drawText(text.subSequence(start, end).toString(), x + leftPadding, y, paint);
        }
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        super.updateMeasureState(paint);
    }
}
