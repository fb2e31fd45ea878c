/*
 * Base for custom views. Its constructor reads attributes, then sets up views, then paints through
 * three abstract hooks, and the other helpers handle centre points, dp conversion, text measuring
 * and paint setup.
 */
package com.fenvatia.scale.ui.view.main.imagenumview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util7.TextMeasureUtils;
import com.fenvatia.utils.common.DensityUtil;

/**
 * 自定义View入门基类，初始化画笔,读属性,内容测量等基本操作!
 */
public abstract class BaseMagicView extends View {

    protected float offsetX;
    protected float offsetY;

    /**
     * Shared scratch rect, created lazily. getEmptyRect hands out this same instance, so callers
     * must not keep it across calls.
     */
    protected Rect defaultRect;

    public BaseMagicView(Context context) {
        this(context, null);
    }

    public BaseMagicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMagicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The hooks run inside this constructor, before a subclass's own field initializers, so
        // overrides must not rely on those fields.
        initFromAttributes(attrs);
    }


    private void initFromAttributes(AttributeSet attrs) {
        readAttributes(attrs);
        initViews();
        initPaints();
    }

    protected abstract void readAttributes(AttributeSet attrs);

    protected abstract void initViews();

    protected abstract void initPaints();

    protected int getCenterX() {
        // Integer division rounds down, so a width of 101 gives 50.
        return getWidth() / 2;
    }

    protected int getCenterY() {
        return getHeight() / 2;
    }


    protected int dp2px(float dpVal) {
        return DensityUtil.dp2px(getContext(), dpVal);
    }


    protected Rect getEmptyRect() {
        Rect rect = getDefaultRect();
        rect.setEmpty();
        return rect;
    }

    protected float measureTextHeight(Paint paint, String text, Rect destRect) {
        destRect.setEmpty();
        // getTextBounds gives the tight ink bounds, so the height depends on the characters: "a"
        // measures shorter than "A" at the same size.
        paint.getTextBounds(text, 0, text.length(), destRect);
        return destRect.height();
    }

    protected float measureTextWidth(Paint textPaint, String text) {
        return TextMeasureUtils.getTextWidth(text, textPaint);
    }

    protected Rect getDefaultRect() {
        if (defaultRect == null) {
            defaultRect = new Rect();
        }
        return defaultRect;
    }

    protected float getScreenScale() {
        return getContext().getResources().getDisplayMetrics().density;
    }


    /**
     * 复制另一份画笔的样式到outPaint中
     */
    protected Paint applyPaintStyle(Paint outPaint, Paint resPaint) {
        // Only alpha, text size and typeface are copied. The colour and other settings of resPaint
        // are not copied, so outPaint keeps the reset defaults for them.
        resetPaint(outPaint);
        outPaint.setAlpha(resPaint.getAlpha());
        outPaint.setTextSize(resPaint.getTextSize());
        outPaint.setTypeface(resPaint.getTypeface());
        return outPaint;
    }


    protected Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    protected void resetPaint(Paint paint) {
        // Paint.reset clears the anti-alias and dither flags, so they are set again to match
        // createPaint.
        paint.reset();
        paint.setDither(true);
        paint.setAntiAlias(true);
    }
}
