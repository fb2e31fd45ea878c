/*
 * Sets the paint colour both when text is drawn and when it is measured, so the coloured run keeps
 * its colour in either pass.
 */
package com.fenvatia.haoqing.ui.view;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.ColorInt;

public class ColorSpan extends MetricAffectingSpan {
    public int color;

    public ColorSpan(@ColorInt int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setColor(color);
    }
}
