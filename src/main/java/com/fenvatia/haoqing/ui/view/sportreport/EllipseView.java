/*
 * Draws one vertical rounded bar whose height rises with an integer value and whose colors depend
 * on the type set by setType. The paint exists only after setType or setData has run, so until
 * then onDraw draws nothing. Values up to 2000 get a solid bar sized by getDrawHeight; larger
 * values get a full-height gradient bar. setValue stores the value without invalidating, so a
 * redraw has to be triggered elsewhere.
 */
package com.fenvatia.haoqing.ui.view.sportreport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.date.DensityUtils;

public class EllipseView extends View {

    /** 正常类型 */
    public static final int TYPE_NORMAL = 1;
    /** 目标类型 */
    public static final int TYPE_TARGET = 2;

    /**
     * Top of the interpolation range in getDrawHeight; the same cutoff also appears as the literal
     * 2000 there and in onDraw.
     */
    public final float maxValue = 2000f;

    // 蓝色渐变
    public static final int COLOR_NORMAL_START = 0xFF4AE2E0;   // #4AE2E0
    public static final int COLOR_NORMAL_EMPTY = 0x284A90E2;    // 值为空时

    // 橙色渐变
    public static final int COLOR_TARGET_START = 0xFFFC6D35;
    public static final int COLOR_TARGET_END = 0xFFFCB635;
    public static final int COLOR_TARGET_EMPTY = 0x28FCB635;

    public static final int COLOR_FALLBACK = 0xFF4A90E2;       // 默认#4A90E2
    public static final int COLOR_FALLBACK_END = 0xFF4A90E2;       // 默认#4A90E2
    public static final int COLOR_OVER = 0xFFFCB635;

    public Paint paint;
    public int width, minHeight, maxHeight, mediumHeight, tallHeight;
    public int value;   // 传进来的值
    public int type;

    /**
     * Values from 1 up to this get minHeight; setData replaces it.
     */
    public int threshold = 100;

    public EllipseView(Context context) {
        super(context);
        initSizes();
    }

    public EllipseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSizes();
    }

    public EllipseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSizes();
    }

    /**
     * Solid color for bars of 2000 or less: a faint translucent shade when the value is 0 or less,
     * otherwise an opaque one chosen by type.
     */
    private int getDrawColor() {
        switch (type) {
            case TYPE_NORMAL:
                if (value <= 0) {
                    return COLOR_NORMAL_EMPTY;
                }

                return COLOR_FALLBACK_END;

            case TYPE_TARGET:
                if (value <= 0) {
                    return COLOR_TARGET_EMPTY;
                }

                return COLOR_OVER;
            default:
                return COLOR_FALLBACK;
        }
    }

    private int getStartColor() {
        switch (type) {
            case TYPE_NORMAL:
                return COLOR_NORMAL_START;
            case TYPE_TARGET:
                return COLOR_TARGET_START;
            default:
                return COLOR_FALLBACK;
        }
    }

    private int getEndColor() {
        switch (type) {
            case TYPE_NORMAL:
                return COLOR_FALLBACK_END;
            case TYPE_TARGET:
                return COLOR_TARGET_END;
            default:
                return COLOR_FALLBACK;
        }
    }

    private int getDrawHeight() {
        // Empty values still draw a stub: 3 widths tall for the normal type, 2 widths for others;
        // both heights stay 0 until initPaint runs.
        if (value <= 0) {
            return type == TYPE_NORMAL ? tallHeight : mediumHeight;
        } else if (value > 2000) {
            return maxHeight;
        } else if (value > threshold) {
            // Linear from minHeight at threshold to maxHeight at 2000; with threshold 100,
            // minHeight 10 and maxHeight 110, value 1050 gives 10 + 100 * (950 / 1900) = 60.
            return (int) (minHeight + (maxHeight - minHeight) * ((value - threshold) / (maxValue - threshold)));
        } else {
            return minHeight;
        }
    }

    /**
     * Default pixel sizes converted from dp; the empty-value heights are set separately in
     * initPaint.
     */
    public final void initSizes() {
        Context co = getContext();
        width = DensityUtils.dpToPx(co, 10);
        minHeight = DensityUtils.dpToPx(co, 3);
        maxHeight = DensityUtils.dpToPx(co, 40);
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Derived from width, so they follow the width that setData assigns just before calling
        // this.
        mediumHeight = 2 * width;
        tallHeight = 3 * width;
    }

    /** 设置宽高/阈值 */
    public void setData(int maxHeight, int width, int minHeight, int threshold) {
        // Arguments are used as pixel sizes as given, replacing the dp-based defaults from
        // initSizes.
        this.width = width;
        this.minHeight = minHeight;
        this.threshold = threshold;
        this.maxHeight=maxHeight;
        initPaint();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(value<=2000f){
            drawRoundBar(canvas);
        }else {
            drawGradientBar(canvas);
        }
    }

    public final void drawRoundBar(Canvas canvas) {
        if (paint == null) return;
        int color = getDrawColor();
        int drawHeight = getDrawHeight();
        // Clears any shader left by drawGradientBar, which would otherwise override the solid
        // color.
        paint.setShader(null);
        paint.setColor(color);
        paint.setStrokeWidth(10);
        // Bars taller than one and a half times maxHeight get corners of a third of the width
        // instead of half; the bar's bottom edge is always at maxHeight.
        if (drawHeight < maxHeight * 3 / 2) {
            RectF r = new RectF(0, maxHeight - drawHeight, width, maxHeight);
            canvas.drawRoundRect(r, width / 2, width / 2, paint);
        } else {
            RectF r = new RectF(0, maxHeight - drawHeight, width, maxHeight);
            canvas.drawRoundRect(r, width / 3, width / 3, paint);
        }
    }

    public final void drawGradientBar(Canvas canvas) {
        if (paint == null) return;
        int startColor=getStartColor();
        int endColor=getEndColor();
        int drawHeight = getDrawHeight();

        canvas.save();

        // The gradient runs diagonally from the bar's top-left to its bottom-right corner.
        LinearGradient maskGradient = new LinearGradient(0, maxHeight - drawHeight, width, maxHeight, startColor, endColor, Shader.TileMode.REPEAT);
        paint.setShader(maskGradient);
        paint.setColor(startColor);
        RectF r = new RectF(0, maxHeight - drawHeight, width, maxHeight);
        canvas.drawRoundRect(r, width / 2, width / 2, paint);

        canvas.restore();

    }

    public void setType(int type) {
        this.type = type;
        // Rebuilds the paint and the empty-value heights but does not invalidate.
        initPaint();
    }

    public void setValue(int value) {
        this.value = value;
    }
}
