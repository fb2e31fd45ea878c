/*
 * One span that applies typeface and size in both measure and draw passes, so line breaks and
 * widths reflect them, and applies colour only when drawing, since colour does not change metrics.
 * Each property is applied only when it has been set.
 */
package com.fenvatia.haoqing.ui.view;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** One span that sets typeface, text size (px) and colour of the text it covers; unset parts stay. */
public class TypefaceSizeSpan extends MetricAffectingSpan {

    private Typeface typeface;
    /**
     * A size of 0 or below leaves the paint's size unchanged.
     */
    private int textSize;
    /**
     * Boxed so that null means keep the current colour.
     */
    private Integer textColor;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
        if (textColor != null) {
            paint.setColor(textColor);
        }
    }

    private void apply(TextPaint paint) {
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
    }
}
