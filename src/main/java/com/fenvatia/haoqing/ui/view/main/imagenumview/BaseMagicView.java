/*
 * Base for custom views that runs a fixed setup sequence from its constructor and offers small
 * drawing helpers: half sizes, dp conversion, text measurement, paint creation and a shared
 * scratch Rect.
 */
package com.fenvatia.haoqing.ui.view.main.imagenumview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.date.DensityUtils;

public abstract class BaseMagicView extends View {

    public BaseMagicView(Context context) {
        this(context, null);
    }

    public BaseMagicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMagicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Called from the constructor, so subclass overrides of readAttributes, initDefaults and
        // initPaints run before the subclass's own field initializers. They run in this order, so
        // the paints can depend on the attributes and defaults.
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        readAttributes(attrs);

        initDefaults();

        initPaints();
    }

    public abstract void readAttributes(AttributeSet attrs);

    public abstract void initDefaults();

    public abstract void initPaints();


    public int getHalfWidth() {
        // Integer division: a 101px-wide view gives 50.
        return getWidth() / 2;
    }

    public int getHalfHeight() {
        return getHeight() / 2;
    }

    public int dpToPx(float dp) {
        return DensityUtils.dpToPx(getContext(), dp);
    }

    /**
     * Returns the same cleared instance as getDefaultRect, so a second caller overwrites the first
     * caller's values.
     */
    public Rect getEmptyRect() {
        Rect rect = getDefaultRect();
        rect.setEmpty();
        return rect;
    }

    public float measureTextHeight(Paint paint, String text, Rect rect) {
        rect.setEmpty();
        // The given rect is overwritten with the text's bounds, and a null text throws on
        // length().
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    public float measureTextWidth(Paint paint, String text) {
        if (text != null) {
            return paint.measureText(text, 0, text.length());
        }

        return 0;
    }

    // warning: data of the rect is not reset, reset manually
    public Rect getDefaultRect() {
        if (defaultRect == null) {
            defaultRect = new Rect();
        }
        return defaultRect;
    }

    public float getScreenScale() {
        return getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * After the reset, only alpha, text size and typeface are copied; origin's color, style and
     * other settings are not carried over.
     */
    public Paint copyPaintStyle(Paint target, Paint origin) {
        resetPaint(target);
        target.setAlpha(origin.getAlpha());

        target.setTextSize(origin.getTextSize());
        target.setTypeface(origin.getTypeface());

        return target;
    }

    public Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    public void resetPaint(Paint paint) {
        paint.reset();
        paint.setDither(true);
        paint.setAntiAlias(true);
    }

    public float textAnchorX;
    public float textBaselineY;

    public Rect defaultRect;

}
